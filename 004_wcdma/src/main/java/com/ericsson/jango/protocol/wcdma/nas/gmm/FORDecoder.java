/*
 * Maps 0 to no follow-on request pending and 1 to pending.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FORDecoder extends ValueMapDecoder {
	public FORDecoder() {
		register(0, "No follow-on request pending");
		register(1, "Follow-on request pending");
	}
}
