/*
 * Maps 0 and 1 to whether ARFCN 0 belongs to the set.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class F0InCCDDecoder extends ValueMapDecoder {

	public F0InCCDDecoder() {
		register(0x0, "ARFCN 0 is not a member of the set");
		register(0x1, "ARFCN 0 is a member of the set");
	}
}
