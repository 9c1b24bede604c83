/*
 * Maps values 0 and 1 to labels saying whether data with Network Independent Clock can be
 * accepted.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NIConReceptionDecoder extends ValueMapDecoder {

	public NIConReceptionDecoder() {
		register(0, "Cannot accept data with Network Independent Clock"); //$NON-NLS-1$
		register(1, "Can accept data with Network Independent Clock"); //$NON-NLS-1$
	}

}
