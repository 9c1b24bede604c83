/*
 * Tells the base decoder to decode into a fresh LPPA_PDU whatever message string it passes, and
 * reports true for the aligned setting.
 */
package com.ericsson.jango.protocol.lte.asn1.lppa;

import com.ericsson.asn1.lppa.LPPA_PDU_Descriptions.LPPA_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Implements a decoder for the LPPa protocol
 * 
 * @see AbstractObjectiveDecoder
 */
public class LppaObjectiveDecoder extends AbstractObjectiveDecoder {

	@Override
	protected Asn1Type getMessage(String message) {
		return new LPPA_PDU();
	}

	@Override
	protected boolean getAligned() {
		return true;
	}

}
