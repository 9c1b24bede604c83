/*
 * Maps fixed network user rate codes to text: 0 means not applicable, 1 to 11 map to rates, and
 * codes above 11 have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FixedNetUserRateDecoder extends ValueMapDecoder {
	FixedNetUserRateDecoder() {
		register(0, "Fixed network user rate not applicable/No meaning is associated with this value");
		register(1, "9.6 kbit/s");
		register(2, "14.4 kbit/s");
		register(3, "19.2 kbit/s");
		register(4, "28.8 kbit/s");
		register(5, "38.4 kbit/s");
		register(6, "48.0 kbit/s");
		register(7, "56.0 kbit/s");
		// Codes do not rise with rate: 9 is 33.6 kbit/s, below the 64.0 kbit/s of code 8.
		register(8, "64.0 kbit/s bit transparent");
		register(9, "33.6 kbit/s bit transparent");
		register(10, "32.0 kbit/s Recommendation");
		register(11, "31.2 kbit/s Recommendation");
	}
}
