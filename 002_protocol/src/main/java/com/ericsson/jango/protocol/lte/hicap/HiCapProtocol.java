/*
 * Describes the HiCap protocol to the framework. It gives the name matched by the selector, UDP
 * destination port 33079, a single HiCapDissector and a new HiCapSelector on each call. One
 * reassembler is shared by every instance.
 */
package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IReassembler;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IReassemblerProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Entrance to the hicap protocols settings. Including meta data about the
 * protocol (name of the protocol, what port it uses etc).
 * 
 */
public class HiCapProtocol extends AbstractProtocol implements IReassemblerProtocol, IDissectorProtocol {

  public static final String NAME = "HiCap";
  
  public static final int PORT = 33079;
  
  /**
   * Static, so every HiCapProtocol instance feeds fragments into the same handler tree, and
   * terminate clears a reader's fragments across all of them.
   */
  private static final IReassembler REASSEMBLER = new HiCapReassembler();
  
  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public List<IDissector> getDissectors() {
    return Arrays.asList(new HiCapDissector());
  }

  @Override
  public ISelector getSelector() {
    return new HiCapSelector();
  }

  @Override
  public IReassembler getReassembler() {
    return REASSEMBLER;
  }

}
