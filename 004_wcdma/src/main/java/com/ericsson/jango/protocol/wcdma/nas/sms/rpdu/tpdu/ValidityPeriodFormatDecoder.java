/*
 * Maps the 2-bit validity period format to text saying whether the validity period is present and
 * in which of three formats.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ValidityPeriodFormatDecoder extends ValueMapDecoder {
	public ValidityPeriodFormatDecoder() {
		register(0x0, "TP-VP field not present");
		register(0x1, "TP-VP field present-enhanced format");
		register(0x2, "TP-VP field present-relative format");
		register(0x3, "TP-VP field present-absolute format");
		
	}
}
