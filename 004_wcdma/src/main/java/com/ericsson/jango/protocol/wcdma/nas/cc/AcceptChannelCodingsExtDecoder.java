/*
 * Maps a 3-bit field to a three-part acceptability label. Bit 2 sets the TCH/F28.8 text, bit 1
 * TCH/F32.0 and bit 0 TCH/F43.2. For example, 0b101 reads as 28.8 acceptable, 32.0 not acceptable
 * and 43.2 acceptable. All eight values are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AcceptChannelCodingsExtDecoder extends ValueMapDecoder {
	AcceptChannelCodingsExtDecoder() {
		register(0b000, "TCH/F28.8 not acceptable	TCH/F32.0 not acceptable	TCH/F43.2 not acceptable");
		register(0b001, "TCH/F28.8 not acceptable\\tTCH/F32.0 not acceptable\\tTCH/F43.2 acceptable");
		register(0b010, "TCH/F28.8 not acceptable\\tTCH/F32.0 acceptable\\tTCH/F43.2 not acceptable");
		register(0b011, "TCH/F28.8 not acceptable\\tTCH/F32.0 acceptable\\tTCH/F43.2 acceptable");
		register(0b100, "TCH/F28.8 acceptable\\tTCH/F32.0 not acceptable\\tTCH/F43.2 not acceptable");
		register(0b101, "TCH/F28.8 acceptable\\tTCH/F32.0 not acceptable\\tTCH/F43.2 acceptable");
		register(0b110, "TCH/F28.8 acceptable\\tTCH/F32.0 acceptable\\tTCH/F43.2 not acceptable");
		register(0b111, "TCH/F28.8 acceptable\\tTCH/F32.0 acceptable\\tTCH/F43.2 acceptable");
	}
}
