/*
 * Maps values 0 to 15 to quarter timeslots as i+1 over 4: 0 gives "1/4 timeslot", 15 "16/4
 * timeslot".
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SMSVALUEDecoder extends ValueMapDecoder {

	public SMSVALUEDecoder() {
		for (int i = 0; i < 16; i++) {
			register(i, (i + 1) + "/4 timeslot");
		}
	}
}
