/*
 * Maps values 0 and 1 to labels saying whether multiple frame establishment is supported or only
 * UI frames are allowed.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MultipleFrameEstablishmentDecoder extends ValueMapDecoder {

	MultipleFrameEstablishmentDecoder() {
		register(0, "Multiple frame establishment not supported, only UI frames allowed"); //$NON-NLS-1$
		register(1, "Multiple frame establishment supported"); //$NON-NLS-1$
	}

}
