/*
 * Maps the UCS2 treatment flag to text: 0 means the ME prefers the default alphabet, and 1 means
 * it has no preference between that alphabet and UCS2.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * UCS2 multiple alphabet treatment.
 */
class UCS2TreatmentDecoder extends ValueMapDecoder {

	public UCS2TreatmentDecoder() {
		register(0, "the ME has a preference for the default alphabet");
		register(1,
				"the ME has no preference between the use of the default alphabet and the use of UCS2");
	}

}
