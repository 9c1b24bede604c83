/*
 * Maps a one-bit presence flag to text: 0 "Not Present", 1 "Present".
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class StructPresentDecoder extends ValueMapDecoder {

	public StructPresentDecoder() {
		register(0x0, "Not Present");
		register(0x1, "Present");
	}
}
