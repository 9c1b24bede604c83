/*
 * Picks the ASN.1 decoder for an X2AP layer and names the message type it should decode. The 3GPP
 * version stored in the context chooses between the v15_3 and v15_5 decoders. The message name is
 * the one X2apSelector left in the context under X2_MESSAGE.
 */
package com.ericsson.jango.protocol.lte.asn1.x2ap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.ericsson.jango.protocol.lte.asn1.x2ap.v15_3.X2apObjectiveDecoder;

/**
 * X2apDissector: this class extends AbstractAsn1Dissector to implement decoding for X2AP
 * messages.
 */

public class X2apDissector extends AbstractAsn1Dissector {

  /**
   * Returns an appropriate decoder based on the 3GPP version in the context.
   */
  protected AbstractObjectiveDecoder getDecoder(MessageContext context) {

    Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);

    // A context without a version falls back to the default and then goes through the same switch.
    if (version3gpp == null) {
      version3gpp = Version3gpp.DEFAULT_3GPP_VERSION;
    }

    switch (version3gpp) {
      case V15_3:
        return new X2apObjectiveDecoder();
      case V15_5:
          return new com.ericsson.jango.protocol.lte.asn1.x2ap.v15_5.X2apObjectiveDecoder();
      // Any version other than V15_3, V15_5 included, gets the v15_5 decoder.
      default:
        return new com.ericsson.jango.protocol.lte.asn1.x2ap.v15_5.X2apObjectiveDecoder();
    }
  }

  @Override
  protected String getMessage(MessageContext context) {
    return context.get(X2apSelector.X2_MESSAGE);
  }

}
