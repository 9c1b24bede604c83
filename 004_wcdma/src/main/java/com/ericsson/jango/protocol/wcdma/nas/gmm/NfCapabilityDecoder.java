package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <code>NfCapabilityDecoder</code>
 * <p>
 * This decoder decodes the notification procedure capability.
 */
class NfCapabilityDecoder extends ValueMapDecoder {

	public NfCapabilityDecoder() {
		
		// A one-bit flag where 1 means the MS supports the notification procedure.
		register(0,"MS does not support the notification procedure");
		register(1,"MS supports the notification procedure");
	}

}
