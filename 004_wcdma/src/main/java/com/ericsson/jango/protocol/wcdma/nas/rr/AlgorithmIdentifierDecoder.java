/*
 * Maps each value 0 through 7 to a cipher text. Values 0 to 6 name A5/1 to A5/7, one above the
 * value, so 2 gives A5/3; 7 is reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AlgorithmIdentifierDecoder extends ValueMapDecoder {

	public AlgorithmIdentifierDecoder() {
		register(0, "cipher with algorithm A5/1");
		register(1, "cipher with algorithm A5/2");
		register(2, "cipher with algorithm A5/3");
		register(3, "cipher with algorithm A5/4");
		register(4, "cipher with algorithm A5/5");
		register(5, "cipher with algorithm A5/6");
		register(6, "cipher with algorithm A5/7");
		register(7, "reserved");
	}
}
