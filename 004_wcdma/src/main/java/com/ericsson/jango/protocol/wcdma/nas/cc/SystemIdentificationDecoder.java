package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode system identification value to string.
 * 
 */
class SystemIdentificationDecoder extends ValueMapDecoder {

    SystemIdentificationDecoder() {
		// Only these two identifiers have labels; any other value falls to ValueMapDecoder's
		// default.
		register(0x0, "GSM");
		register(0x4, "UMTS");
	}
}
