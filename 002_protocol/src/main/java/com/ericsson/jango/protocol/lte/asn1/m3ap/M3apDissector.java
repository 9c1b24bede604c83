package com.ericsson.jango.protocol.lte.asn1.m3ap;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

/**
 * Dissector (decoder) for definition of M3 interface details between the MCE
 * and the MME (used only for MBMS).
 * 
 * @see AbstractAsn1Dissector
 */
public class M3apDissector extends AbstractAsn1Dissector {

	@Override
	protected AbstractObjectiveDecoder getDecoder(MessageContext context) {
		// The same static decoder is shared by all messages.
		return DECODER;
	}

	private static final AbstractObjectiveDecoder DECODER = new M3apObjectiveDecoder();

	@Override
	protected String getMessage(MessageContext context) {
		// No message name is given; the decoder always builds an M3AP_PDU.
		return null;
	}

}
