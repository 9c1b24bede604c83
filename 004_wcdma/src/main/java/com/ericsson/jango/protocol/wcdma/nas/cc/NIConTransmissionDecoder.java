/*
 * Maps values 0 and 1 to labels saying whether sending data with a network independent clock is
 * required.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NIConTransmissionDecoder extends ValueMapDecoder {

	public NIConTransmissionDecoder() {
		register(0, "Not required to send data with network independent clock"); //$NON-NLS-1$
		register(1, "Required to send data with network independent clock"); //$NON-NLS-1$
	}

}
