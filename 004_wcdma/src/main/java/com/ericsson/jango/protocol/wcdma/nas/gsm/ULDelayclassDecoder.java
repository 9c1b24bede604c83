/*
 * Maps the three-bit uplink delay class to text. Codes 5 and 6 read the same as 4 (best effort), 0
 * means subscribed and 7 is reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULDelayclassDecoder extends ValueMapDecoder {

	public ULDelayclassDecoder() {
		register(0, "Subscribed delay class");
		register(1, "Delay class 1");
		register(2, "Delay class 2");
		register(3, "Delay class 3");
		register(4, "Delay class 4 (best effort)");
		registerInterval(5, 6, "Delay class 4 (best effort)");
		register(7, "Reserved");
	}

}
