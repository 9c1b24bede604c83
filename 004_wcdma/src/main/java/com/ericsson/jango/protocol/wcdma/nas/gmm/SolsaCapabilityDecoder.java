/*
 * Maps a one-bit flag to text on whether the ME supports SoLSA: 0 no, 1 yes.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SolsaCapabilityDecoder extends ValueMapDecoder {

	public SolsaCapabilityDecoder() {
		register(0x0, "The ME does not support SoLSA");
		register(0x1, "The ME supports SoLSA");
	}
}
