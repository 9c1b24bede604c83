/*
 * Maps codes 0 to 3 to stop bit counts: 0 is not used, then 1, 1.5 and 2 bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumberofStopBitsinLLCDecoder extends ValueMapDecoder {

	public NumberofStopBitsinLLCDecoder() {
		register(0, "Not used"); //$NON-NLS-1$
		register(1, "1 bit"); //$NON-NLS-1$
		register(2, "1.5 bits"); //$NON-NLS-1$
		register(3, "2 bits"); //$NON-NLS-1$
	}

}
