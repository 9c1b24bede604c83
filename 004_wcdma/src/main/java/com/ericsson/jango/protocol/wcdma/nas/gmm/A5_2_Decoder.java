/*
 * Registers display text for field values 0 and 1 in the inherited value map.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A5_2_Decoder extends ValueMapDecoder {
	public A5_2_Decoder() {
		register(0, "not available");
		register(1, "Not used");
	}
}
