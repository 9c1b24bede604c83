/*
 * Maps the S1 mode flag to text: 0 means not supported, 1 means supported.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class S1ModeValueDecoder extends ValueMapDecoder {

	public S1ModeValueDecoder() {
		register(0, "S1 mode not supported");
		register(1, "S1 mode supported");
	}

}
