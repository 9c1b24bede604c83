/*
 * Maps a one-bit single slot DTM flag to text: 0 not supported, 1 supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SingleSlotDTMDecoder extends ValueMapDecoder {

	public SingleSlotDTMDecoder() {
		register(0x0, "not supported");
		register(0x1, "supported");
	}
}
