/*
 * Registers PDCP under the name "PDCP", tying together a selector, the payload extractor and one
 * shared PdcpDissector. Each call to getSelector or getPayload creates a new object, while the
 * fixed-size dissector list always wraps the same static instance.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class PdcpProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

  public static final String NAME = "PDCP";
  private static final IDissector DISSECTOR = new PdcpDissector();

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public ISelector getSelector() {
    return new PdcpSelector();
  }

  @Override
  public IPayload getPayload() {
    return new PdcpPayload();
  }

  @Override
  public List<IDissector> getDissectors() {
    return Arrays.asList(DISSECTOR);
  }
}
