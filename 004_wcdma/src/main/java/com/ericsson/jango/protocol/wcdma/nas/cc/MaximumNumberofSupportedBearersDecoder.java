/*
 * Registers text for the value 1 only; no other value has an entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MaximumNumberofSupportedBearersDecoder extends ValueMapDecoder {

	MaximumNumberofSupportedBearersDecoder() {
		register(1,"bearer supported");
	}
}
