/*
 * Maps a 2-bit value to a channel-coding asymmetry preference. Value 0b11 has its own label, which
 * states that it is to be read as symmetry preferred.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AsymmetryIndiDecoder extends ValueMapDecoder {

	AsymmetryIndiDecoder() {
		register(0b00, "Channel coding symmetry preferred");
		register(0b01, "Uplink biased channel coding asymmetry is preferred");
		register(0b10, "Downlink biased channel coding asymmetry is preferred");
		register(0b11,
				"Unused, if received it shall be interpreted as \"Channel coding symmetry preferred\"");
	}

}
