/*
 * Registers XNAP under the name XNAP, with XnapSelector to recognise it, XnapDissector to decode
 * it and XnapPayload to extract one inner container. Unlike X2AP, it uses a single-item payload.
 * Every getter builds a new instance per call.
 */
package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * XnapProtocol: core definition of the XNAP protocol.
 */
public class XnapProtocol extends AbstractProtocol
    implements IDissectorProtocol, IPayloadProtocol {

  public static final String NAME = "XNAP";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public ISelector getSelector() {
    return new XnapSelector();
  }

  @Override
  public IPayload getPayload() {
    return new XnapPayload();
  }

  @Override
  public List<IDissector> getDissectors() {
    return Arrays.asList(new XnapDissector());
  }
}
