/*
 * Maps user rate codes to labels. Codes 0x0 to 0x7 are registered one by one and 0x8 to 0xf
 * through one interval, so every value from 0x0 to 0xf has text.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode user rate value to string.
 * 
 */
class UserRateDecoder extends ValueMapDecoder {

    UserRateDecoder() {
		register(0x0, "reserved");
		register(0x1, "0.3 kbit/s according to ITU-T Rec. X.1 [142] and ITU-T Rec. V.110 [60]");
		register(0x2, "1.2 kbit/s according to ITU-T Rec. X.1 [142] and ITU-T Rec. V.110 [60]");
		register(0x3, "2.4 kbit/s according to ITU-T Rec. X.1 [142] and ITU-T Rec. V.110 [60]");
		register(0x4, "4.8 kbit/s according to ITU-T Rec. X.1 [142] and ITU-T Rec. V.110 [60]");
		register(0x5, "9.6 kbit/s according to ITU-T Rec. X.1 [142] and ITU-T Rec. V.110 [60]");
		register(0x6, "12.0 kbit/s transparent");
		register(0x7, "reserved: was allocated in earlier phases of the protocol");
		registerInterval(0x8, 0xf, "reserved");
	}
}
