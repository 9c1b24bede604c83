/*
 * Maps the one-bit signalling indication to text saying whether traffic is optimised for
 * signalling.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SignallingIndicationDecoder extends ValueMapDecoder {

	public SignallingIndicationDecoder() {
		register(0, "Not optimised for signalling traffic");
		register(1, "Optimised for signalling traffic");
	}

}
