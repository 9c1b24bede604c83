/*
 * Maps the flag value 0 to "5G-IA9 not supported" and 1 to "supported" for display.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Encryption5GIA9Decoder extends ValueMapDecoder{

	public Encryption5GIA9Decoder () {
		register(0, "5GS encryption algorithm 5G-IA9 not supported");
		register(1, "5GS encryption algorithm 5G-IA9 supported");
	}
}
