/*
 * Maps NSAPI values to labels. The single interval 0 to 4 shares one "reserved" label, while 5 to
 * 15 each get their own name, covering every 4-bit value.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This is a decoder class for NSAPI.
 *
 *
 */

class NSAPIValueDecoder extends ValueMapDecoder {
	
	public NSAPIValueDecoder() {

		registerInterval(0, 4,  "reserved");
		register(5, "NSAPI 5");
		register(6, "NSAPI 6");
		register(7, "NSAPI 7");
		register(8, "NSAPI 8");
		register(9, "NSAPI 9");
		register(10, "NSAPI 10");
		register(11, "NSAPI 11");
		register(12, "NSAPI 12");
		register(13, "NSAPI 13");
		register(14, "NSAPI 14");
		register(15, "NSAPI 15");
	}

}
