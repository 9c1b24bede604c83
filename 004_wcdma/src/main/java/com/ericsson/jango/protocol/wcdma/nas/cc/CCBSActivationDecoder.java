/*
 * Registers text for the two CCBS activation values, 0 and 1, with ValueMapDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CCBSActivationDecoder extends ValueMapDecoder {

	public CCBSActivationDecoder() {
		register(0, "Activation of CCBS not possible");
		register(1, "Activation of CCBS possible");
	}

}
