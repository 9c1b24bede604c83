/*
 * Chooses the NGAP ASN.1 decoder from the 3GPP version in the message context and reads the
 * message name from the context too.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.ericsson.jango.protocol.lte.asn1.ngap.v15_2_0.NgapObjectiveDecoder;

/**
 * @see AbstractAsn1Dissector
 */
public class NgapDissector extends AbstractAsn1Dissector {

	@Override
	protected AbstractObjectiveDecoder getDecoder(MessageContext context) {
		Version3gpp version3gpp = context.get("VERSION_3GPP", Version3gpp.class);
		// A missing version falls back to the default, so the switch never sees null.
		if (version3gpp == null) {
			version3gpp = Version3gpp.DEFAULT_3GPP_VERSION;
		}

		switch (version3gpp) {

		case V15_2_0:
		case V15_2_1:
			return new NgapObjectiveDecoder();

		// Every version other than V15_2_0 and V15_2_1 goes to the v15_3_0 decoder; a new decoder
		// is built on each call.
		default:
			return new com.ericsson.jango.protocol.lte.asn1.ngap.v15_3_0.NgapObjectiveDecoder();

		}
	}

	@Override
	protected String getMessage(MessageContext context) {
		return context.get("NGAP_MESSAGE");
	}

}
