/*
 * Plugs NR RRC into the shared ASN.1 decoder: getAligned reports false, and message objects come
 * from NrRrcMessage by name.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class NrRrcObjectiveDecoder extends AbstractObjectiveDecoder {
	
	@Override
	protected boolean getAligned() {
		return false;
	}

	@Override
	protected Asn1Type getMessage(String message) {
		return NrRrcMessage.getMessage(message);
	}
}
