/*
 * Maps 0 and 1 to whether the mobile station supports PCP.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PCPDecoder extends ValueMapDecoder {

	PCPDecoder() {
		register(0, "The mobile station does not support PCP"); //$NON-NLS-1$
		register(1, "The mobile station supports PCP"); //$NON-NLS-1$
	}

}
