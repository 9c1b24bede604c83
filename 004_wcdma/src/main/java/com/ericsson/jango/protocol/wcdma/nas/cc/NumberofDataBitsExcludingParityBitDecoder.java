/*
 * Maps codes 0 to 3 to data bit counts excluding parity: 0 is not used, then 5, 7 and 8 bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumberofDataBitsExcludingParityBitDecoder extends ValueMapDecoder {

	public NumberofDataBitsExcludingParityBitDecoder() {
		register(0, "Not used"); //$NON-NLS-1$
		register(1, "5 bits"); //$NON-NLS-1$
		register(2, "7 bits"); //$NON-NLS-1$
		register(3, "8 bits"); //$NON-NLS-1$
	}

}
