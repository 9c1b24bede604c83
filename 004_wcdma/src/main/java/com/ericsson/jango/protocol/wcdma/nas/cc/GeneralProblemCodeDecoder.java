/*
 * Maps a general problem code to text for the 8-bit code that GeneralProblemDissector reads; only
 * 0 to 2 are mapped.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GeneralProblemCodeDecoder extends ValueMapDecoder{
	public GeneralProblemCodeDecoder() {
		register(0, "Unrecognized Component");
		register(1, "Mistyped Component");
		register(2, "Badly Structured Component");
	}
}
