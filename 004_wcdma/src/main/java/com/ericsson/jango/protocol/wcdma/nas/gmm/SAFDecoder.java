/*
 * Maps a one-bit value to text on keeping the NAS signalling connection after tracking area
 * updating: 0 not required, 1 required.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SAFDecoder extends ValueMapDecoder {

	public SAFDecoder() {
		register(0x0, "keeping the NAS signalling connection is not required after the completion of the tracking area updating procedure");
		register(0x1, "keeping the NAS signalling connection is required after the completion of the tracking area updating procedure");
	}
}
