/*
 * Maps 0 to a no-meaning label and 1 to a request for 4.8 kb/s non-transparent data at 6 kb/s
 * radio rate.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NIRRDecoder extends ValueMapDecoder {

	NIRRDecoder() {
		register(0, "No meaning is associated with this value"); //$NON-NLS-1$
		register(1,
				"Data up to and including 4.8 kb/s, full rate, non-transparent, 6 kb/s radio interface rate is requested");

	}

}
