/*
 * Maps 0 to no other modem type and 2 to V.34; 1 is not registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OtherModemTypeDecoder extends ValueMapDecoder {

	OtherModemTypeDecoder() {
		register(0, "no other modem type specified in this field"); //$NON-NLS-1$
		register(2, "V.34"); //$NON-NLS-1$
	}

}
