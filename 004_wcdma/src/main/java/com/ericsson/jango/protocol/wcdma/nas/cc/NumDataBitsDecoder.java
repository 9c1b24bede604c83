/*
 * Maps 0 to 7 data bits and 1 to 8 data bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumDataBitsDecoder extends ValueMapDecoder {

	NumDataBitsDecoder() {
		register(0, "7 bits"); //$NON-NLS-1$
		register(1, "8 bits"); //$NON-NLS-1$
	}

}
