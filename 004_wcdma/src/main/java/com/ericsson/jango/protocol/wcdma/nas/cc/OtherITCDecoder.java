/*
 * Maps 0 to restricted digital information and marks the interval from 1 to 3 as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OtherITCDecoder extends ValueMapDecoder {

	OtherITCDecoder() {
		register(0, "restricted digital information"); //$NON-NLS-1$
		registerInterval(1, 3, "reserved"); //$NON-NLS-1$
	}

}
