/*
 * Registers 5GS NAS with the protocol stack by supplying its name, the selector that decides when
 * it applies, its dissector list and its payload extractor. Each getter builds new instances on
 * every call.
 */
package com.ericsson.jango.protocol.nr.nas;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * Nas5gsProtocol - Non-Access Stratum (NAS) protocol/ 5G System
 */
public class Nas5gsProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
  
  /**
   * Also the tag that Nas5gsSelector looks for in the data's message info.
   */
  public static final String NAME = "5GS_NAS";
  
  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public ISelector getSelector() {
    return new Nas5gsSelector();
  }

  @Override
  public List<IDissector> getDissectors() {
    return Arrays.asList(new Nas5gsDissector());
  }

  @Override
  public IPayload getPayload() {
    return new Nas5gsPayload();
  }
  
}
