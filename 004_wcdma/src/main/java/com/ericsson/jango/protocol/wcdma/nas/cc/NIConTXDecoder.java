/*
 * Maps values 0 and 1 to labels saying whether sending data with network independent clock is
 * required.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NIConTXDecoder extends ValueMapDecoder {

	NIConTXDecoder() {
		register(0, "does not require to send data with network independent clock"); //$NON-NLS-1$
		register(1, "requires to send data with network independent clock"); //$NON-NLS-1$
	}

}
