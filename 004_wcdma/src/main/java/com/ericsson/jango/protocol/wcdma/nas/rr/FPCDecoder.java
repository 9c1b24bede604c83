/*
 * Maps 0 and 1 to whether FPC is in use.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FPCDecoder extends ValueMapDecoder {

	public FPCDecoder() {
		register(0x0, "FPC not in use");
		register(0x1, "FPC in use");
	}
}
