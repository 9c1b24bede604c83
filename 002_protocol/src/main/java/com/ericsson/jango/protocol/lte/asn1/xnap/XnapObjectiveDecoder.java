/*
 * This is the decoder XnapDissector uses for any version but V15_2_0. It looks up the ASN.1 type
 * for a message name in XnapMessage and requests aligned decoding.
 */
package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * XnapObjectiveDecoder: implementation of AbstractObjectiveDecoder to decode XNAP messages.
 */

public class XnapObjectiveDecoder extends AbstractObjectiveDecoder {

  @Override
  protected Asn1Type getMessage(String message) {
    return XnapMessage.getMessage(message);
  }

  @Override
  protected boolean getAligned() {
    return true;
  }
}
