/*
 * Maps values 0 to 3 to descriptions of EGPRS2-A and EGPRS2-B support in the downlink, with 3
 * labelled as not used.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DonwlinkEGPRS2Decoder extends ValueMapDecoder {
	public DonwlinkEGPRS2Decoder() {
		register(0, "does not support either EGPRS2-A or EGPRS2-B in the Donwlink");
		register(1, "supports EGPRS2-A in the Donwlink");
		register(2, "supports both EGPRS2-A and EGPRS2-B in the Donwlink");
		register(3, "value is not used");
	}
}
