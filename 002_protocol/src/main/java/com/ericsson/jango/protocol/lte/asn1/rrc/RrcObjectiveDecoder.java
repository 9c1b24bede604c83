/*
 * Supplies its base decoder with RRC message objects looked up by name through
 * RrcMessage.getMessage, which yields null for unknown names.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Objective decoder for RRC messages.
 * 
 */
public class RrcObjectiveDecoder extends AbstractObjectiveDecoder {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder#getMessage(java.lang.String)
	 */
	@Override
	protected Asn1Type getMessage(final String message) {

		return RrcMessage.getMessage(message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder#getAligned()
	 */
	@Override
	protected boolean getAligned() {

		// Fixed for every message; no alignment choice is made per message here.
		return false;
	}
}
