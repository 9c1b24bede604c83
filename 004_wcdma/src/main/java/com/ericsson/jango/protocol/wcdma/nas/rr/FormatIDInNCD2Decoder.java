/*
 * Uses the same texts as the CCD variant but a compact layout: intervals 0x0 to 0x7 and 0x8 to
 * 0xB, then 0xC to 0xF one by one.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FormatIDInNCD2Decoder extends ValueMapDecoder {

	public FormatIDInNCD2Decoder() {
		registerInterval(0x0, 0x7, "bit map 0");
		registerInterval(0x8, 0xB, "1024 range");
		register(0xC, "512 range");
		register(0xD, "256 range");
		register(0xE, "128 range");
		register(0xF, "variable bit map");
	}
}
