/*
 * Turns 0 or 1 into text saying whether the network supports multicall; only these two values are
 * registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MCSDecoder extends ValueMapDecoder {
	
	MCSDecoder() {
		register(0,"This value indicates that the network does not support the multicall.");
		register(1,"This value indicates that the network supports the multicall.");
	}

}
