/*
 * Maps the cause of no CLI octet to text: values 0 to 3 have distinct texts, and 4 to 0xff read as
 * Unavailable.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CauseOfNoCLIDecoder extends ValueMapDecoder{

	CauseOfNoCLIDecoder() {
		register(0x00, "Unavailable");
		register(0x01, "Reject by user");
		register(0x02, "Interaction with other service");
		register(0x03, "Coin line/payphone");
		registerInterval(0x04, 0xff, "Unavailable");
	}
}
