/*
 * Holds the same three general problem texts as GeneralProblemCodeDecoder, for codes 0 to 2.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GeneralProblemDecoder extends ValueMapDecoder{
	public GeneralProblemDecoder() {
		register(0, "Unrecognized Component");
		register(1, "Mistyped Component");
		register(2, "Badly Structured Component");
	}
}
