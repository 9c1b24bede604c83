/*
 * Maps 0 and 1 to whether data with a network independent clock can be accepted.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NIConRXDecoder extends ValueMapDecoder {

	NIConRXDecoder() {
		register(0, "cannot accept data with network independent clock"); //$NON-NLS-1$
		register(1, "can accept data with network independent clock"); //$NON-NLS-1$
	}

}
