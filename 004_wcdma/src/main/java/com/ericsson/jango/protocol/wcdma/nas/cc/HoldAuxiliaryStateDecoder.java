/*
 * Maps hold auxiliary state codes 0 to 3 to idle, hold request, call held and retrieve request.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class HoldAuxiliaryStateDecoder extends ValueMapDecoder {
	public HoldAuxiliaryStateDecoder() {
		register(0, "idle");
		register(1, "hold request");
		register(2, "call held");
		register(3, "retrieve request");
	}
}
