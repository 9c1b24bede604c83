/*
 * Maps the one-bit UCS2 support value to text: 0 and 1 each get a description of the ME's alphabet
 * preference.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Ucs2SupportDecoder extends ValueMapDecoder {
	public Ucs2SupportDecoder() {
		// Zero means the default alphabet is preferred over UCS2.
		register(0, "the ME has a preference for the default alphabet (defined in 3GPP TS 23.038 [8b]) over UCS2");
		register(1, "the ME has no preference between the use of the default alphabet and the use of UCS2");
	}
}
