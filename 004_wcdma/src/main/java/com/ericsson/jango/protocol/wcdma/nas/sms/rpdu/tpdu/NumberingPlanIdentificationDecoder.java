/*
 * Labels the 4-bit numbering-plan value of an address. Ten of the sixteen codes are registered, 5
 * and 6 share one label, and 2, 7 and 11 to 14 have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * NumberingPlanIdentificationDecoder
 * <p>
 * ContainedWithIn:RlAddressDissector
 * 
 */
class NumberingPlanIdentificationDecoder extends ValueMapDecoder {

	public NumberingPlanIdentificationDecoder() {
		register(0, "Unknown");
		register(1, "ISDN/telephone numbering plan");
		register(3, "Data numbering plan");
		register(4, "Telex numbering plan");
		register(5, "Service Centre Specific plan");
		register(6, "Service Centre Specific plan");
		register(8, "National numbering plan");
		register(9, "Private numbering plan");
		register(10, "ERMES numbering plan");
		register(15, "Reserved for extension");
	}
}
