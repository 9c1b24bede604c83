/*
 * Turns the A5/1 support flag into text: value 0 reads as available and value 1 as not available.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A5_1_AlgorithmSupportedDecoder extends ValueMapDecoder {

	public A5_1_AlgorithmSupportedDecoder() {
		register(0, "encryption algorithm A5/1 available");
		register(1, "encryption algorithm A5/1 not available");
	}
}
