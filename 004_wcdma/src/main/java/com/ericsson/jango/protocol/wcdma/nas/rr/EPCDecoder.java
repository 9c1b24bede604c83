/*
 * Maps 0 and 1 to whether EPC is in use for uplink power control.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EPCDecoder extends ValueMapDecoder {

	public EPCDecoder() {
		register(0x0, "EPC not in use for uplink power control");
		register(0x1, "EPC in use for uplink power control");
	}
}
