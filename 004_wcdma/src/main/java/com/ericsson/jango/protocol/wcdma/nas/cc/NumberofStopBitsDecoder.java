/*
 * Maps 0 to one stop bit and 1 to two stop bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumberofStopBitsDecoder extends ValueMapDecoder {

	NumberofStopBitsDecoder() {
		register(0, "1 bit"); //$NON-NLS-1$
		register(1, "2 bits"); //$NON-NLS-1$
	}

}
