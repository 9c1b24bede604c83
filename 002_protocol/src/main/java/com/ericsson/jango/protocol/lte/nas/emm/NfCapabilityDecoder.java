/*
 * Maps the notification procedure capability flag to text: 0 means unsupported and 1 means
 * supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NfCapabilityDecoder extends ValueMapDecoder {

	public NfCapabilityDecoder() {
		register(0, "Mobile station does not support the notification procedure");
		register(1, "Mobile station supports the notification procedure");
	}

}
