/*
 * Maps 0 to "octet identifier" and 1 through 3 to "reserved". No other value is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccessIDDecoder extends ValueMapDecoder {

	AccessIDDecoder() {
		register(0b0, "octet identifier");
		registerInterval(0b001, 0b011, "reserved");
	}

}
