/*
 * Maps 0 and 1 to EPC not supported and EPC supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EpcCapabilityDecoder extends ValueMapDecoder {
	public EpcCapabilityDecoder() {
		register(0, "EPC not supported");
		register(1, "EPC supported");
	}
}
