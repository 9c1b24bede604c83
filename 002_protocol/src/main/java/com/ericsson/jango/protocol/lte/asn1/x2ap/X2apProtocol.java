/*
 * Ties the X2AP parts together under the name X2AP: X2apSelector decides whether a layer is X2AP,
 * X2apDissector decodes it, and X2apPayload turns its inner containers into further data items.
 * Each getter builds a fresh instance on every call.
 */
package com.ericsson.jango.protocol.lte.asn1.x2ap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * X2apProtocol: core definition of the X2AP protocol.
 */
public class X2apProtocol extends AbstractProtocol
    implements IDissectorProtocol, IMultiPayloadProtocol {

  public static final String NAME = "X2AP";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public ISelector getSelector() {
    return new X2apSelector();
  }

  @Override
  public List<IDissector> getDissectors() {
    return Arrays.asList(new X2apDissector());
  }

  @Override
  public IMultiPayload getPayload() {
    return new X2apPayload();
  }

}
