/*
 * Maps format identifiers to list formats; intervals 0x0 to 0x7 and 0x10 to 0x13 each share one
 * text, and nothing is registered for 0x8 to 0xF.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FormatIDInCCDDecoder extends ValueMapDecoder {

	public FormatIDInCCDDecoder() {
		registerInterval(0x0, 0x7, "bit map 0");
		registerInterval(0x10, 0x13, "1024 range");
		register(0x14, "512 range");
		register(0x15, "256 range");
		register(0x16, "128 range");
		register(0x17, "variable bit map");
	}
}
