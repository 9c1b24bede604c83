/*
 * Maps numbering plan codes to plan names. Only 0, 1, 3, 4, 8, 9, 11 and 15 are registered, so
 * codes such as 2 have no label here.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumPlanIdDecoder extends ValueMapDecoder {

	NumPlanIdDecoder() {
		register(0, "unknown"); //$NON-NLS-1$
		register(1, "ISDN/telephony numbering plan"); //$NON-NLS-1$
		register(3, "data numbering plan"); //$NON-NLS-1$
		register(4, "telex numbering plan"); //$NON-NLS-1$
		register(8, "national numbering plan"); //$NON-NLS-1$
		register(9, "private numbering plan"); //$NON-NLS-1$
		register(11, "reserved for CTS"); //$NON-NLS-1$
		register(15, "reserved for extension"); //$NON-NLS-1$
	}
}
