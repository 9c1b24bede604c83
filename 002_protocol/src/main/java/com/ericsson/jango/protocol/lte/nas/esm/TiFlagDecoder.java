/*
 * Maps a one-bit TI flag value, 0 or 1, to a readable label.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TiFlagDecoder extends ValueMapDecoder {

	public TiFlagDecoder() {
		register(0, "sentFromTI");
		register(1, "sentToTI");
	}

}
