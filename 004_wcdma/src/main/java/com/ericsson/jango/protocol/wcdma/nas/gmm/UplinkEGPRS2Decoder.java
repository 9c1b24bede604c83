/*
 * Turns uplink EGPRS2 support codes 0 to 3 into text; no other code is registered, and 3 is
 * labelled as not used.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UplinkEGPRS2Decoder extends ValueMapDecoder {
	public UplinkEGPRS2Decoder() {
		this.register(0, "does not support either EGPRS2-A or EGPRS2-B in the uplink");
		this.register(1, "supports EGPRS2-A in the uplink");
		this.register(2, "supports both EGPRS2-A and EGPRS2-B in the uplink");
		this.register(3, "value is not used");
	}

}
