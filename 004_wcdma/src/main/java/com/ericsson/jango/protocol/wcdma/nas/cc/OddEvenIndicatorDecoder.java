/*
 * Maps 0 to an even and 1 to an odd number of address signals.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OddEvenIndicatorDecoder extends ValueMapDecoder {

	OddEvenIndicatorDecoder() {
		register(0, "even number of address signals"); //$NON-NLS-1$
		register(1, "odd number of address signals"); //$NON-NLS-1$
	}
}
