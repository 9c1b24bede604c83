/*
 * Makes the base decoder decode every M3AP message into a fresh M3AP_PDU, ignoring the message
 * string, and reports true for the aligned setting.
 */
package com.ericsson.jango.protocol.lte.asn1.m3ap;

import com.ericsson.asn1.m3ap.M3AP_PDU_Descriptions.M3AP_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Implements decoder for the M3AP asn1 protocol
 * 
 * @see AbstractObjectiveDecoder
 */
public class M3apObjectiveDecoder extends AbstractObjectiveDecoder {

	@Override
	protected Asn1Type getMessage(String message) {
		return new M3AP_PDU();
	}

	@Override
	protected boolean getAligned() {
		return true;
	}

}
