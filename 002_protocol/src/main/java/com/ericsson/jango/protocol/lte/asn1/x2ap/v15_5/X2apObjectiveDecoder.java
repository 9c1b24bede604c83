package com.ericsson.jango.protocol.lte.asn1.x2ap.v15_5;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * X2apObjectiveDecoder: implementation of AbstractObjectiveDecoder to decode X2AP
 * messages.
 */

public class X2apObjectiveDecoder extends AbstractObjectiveDecoder {

  /**
   * Returns the ASN.1 type for a specific message.
   */
  protected Asn1Type getMessage(String message) {
    return X2Message.getMessage(message);
  }

  /**
   * Both X2AP decoders decode with the aligned variant.
   */
  protected boolean getAligned() {
    return true;
  }
}
