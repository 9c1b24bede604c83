/*
 * Maps the DTX values 0, 1 and 2 to whether mobile stations may, shall or shall not use uplink
 * discontinuous transmission; no other value has text.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DTXDecoder extends ValueMapDecoder {

	public DTXDecoder() {
		register(0x0, "The MSs may use uplink discontinuous transmission");
		register(0x1, "The MSs shall use uplink discontinuous transmission");
		register(0x2, "The MS shall not use uplink discontinuous transmission");
	}
}
