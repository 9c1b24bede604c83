package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

import java.util.Objects;

/**
 * XnapDissector: this class extends AbstractAsn1Dissector to implement dissection of XNAP
 * messages
 */

public class XnapDissector extends AbstractAsn1Dissector {

  @Override
  protected AbstractObjectiveDecoder getDecoder(MessageContext context) {

    // this implementation extracts 3GPP version from MessageContext and creates an
    // appropriate decoder capable of dealing with specific 3GPP version.

    Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);

    if (Objects.isNull(version3gpp)) {
      version3gpp = Version3gpp.DEFAULT_3GPP_VERSION;
    }

    // Only V15_2_0 gets its own decoder; every other version, including the default, uses the
    // package-level XnapObjectiveDecoder.
    switch (version3gpp) {
      case V15_2_0:
        return new com.ericsson.jango.protocol.lte.asn1.xnap.v15_2_0.XnapObjectiveDecoder();
      default:
        return new XnapObjectiveDecoder();
    }
  }

  @Override
  protected String getMessage(MessageContext context) {
    // The message name comes from XnapSelector's XNAP_MESSAGE entry, so the selector must run
    // first.
    return context.get(XnapSelector.XNAP_MESSAGE);
  }
}
