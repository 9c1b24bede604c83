/*
 * Maps a one-bit flag to whether the MS supports it: 0 not supported, 1 supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SPLITonCCCHDecoder extends ValueMapDecoder {

	public SPLITonCCCHDecoder() {
		register(0x0, "not supported by the MS");
		register(0x1, "supported by the MS");
	}
}
