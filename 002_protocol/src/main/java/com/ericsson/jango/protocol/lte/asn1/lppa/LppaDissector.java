/*
 * Hands the base ASN.1 dissector one shared LppaObjectiveDecoder for every message, ignoring the
 * context, and supplies no message name.
 */
package com.ericsson.jango.protocol.lte.asn1.lppa;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.AbstractAsn1Dissector;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;

/**
 * @see AbstractAsn1Dissector
 */
public class LppaDissector extends AbstractAsn1Dissector {
	
	/**
	 * One instance shared by all LppaDissector objects and returned on each call.
	 */
	private static final AbstractObjectiveDecoder DECODER = new LppaObjectiveDecoder();

	@Override
	protected AbstractObjectiveDecoder getDecoder(MessageContext context) {
		return DECODER;
	}

	@Override
	protected String getMessage(MessageContext context) {
		return null;
	}

}
