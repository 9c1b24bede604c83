/*
 * Maps parity codes to names: 0 odd, 2 even, 3 none, 4 forced to 0, 5 forced to 1; 1 is
 * unregistered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ParityDecoder extends ValueMapDecoder {

	ParityDecoder() {
		register(0, "odd"); //$NON-NLS-1$
		register(2, "even"); //$NON-NLS-1$
		register(3, "none"); //$NON-NLS-1$
		register(4, "forced to 0"); //$NON-NLS-1$
		register(5, "forced to 1"); //$NON-NLS-1$
	}

}
