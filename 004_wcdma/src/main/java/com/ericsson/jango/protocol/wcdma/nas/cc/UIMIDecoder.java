/*
 * Maps user initiated modification codes to labels, registering 0x0 through 0x4 one by one.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode UIMI value to string.
 * 
 */
class UIMIDecoder extends ValueMapDecoder {

    UIMIDecoder() {
		register(0x0, "User initiated modification not allowed/required/applicable");
		register(0x1, "User initiated modification up to 1 TCH/F allowed/may be requested");
		register(0x2, "User initiated modification up to 2 TCH/F allowed/may be requested");
		register(0x3, "User initiated modification up to 3 TCH/F allowed/may be requested");
		register(0x4, "User initiated modification up to 4 TCH/F allowed/may be requested");
		// One interval entry gives 0x5, 0x6 and 0x7 the same label, so every value from 0x0 to 0x7
		// has text.
		registerInterval(0x5, 0x7, "User initiated modification up to 4 TCH/F may be requested");
	}
}
