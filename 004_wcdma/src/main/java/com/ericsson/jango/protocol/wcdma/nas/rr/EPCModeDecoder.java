/*
 * Maps 0 and 1 to whether the channels are in EPC mode.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EPCModeDecoder extends ValueMapDecoder {

	public EPCModeDecoder() {
		register(0x0, "Channel(s) not in EPC mode");
		register(0x1, "Channel(s) in EPC mode");
	}
}
