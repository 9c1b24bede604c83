/*
 * Maps values 0 and 1 to labels saying multiple frame establishment is unsupported, allowing only
 * UI frames, or supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MultipleFrameEstablishmentSupportDecoder extends ValueMapDecoder {

	public MultipleFrameEstablishmentSupportDecoder() {
		register(0, "Multiple frame establishment not supported. Only UI frames allowed"); //$NON-NLS-1$
		register(1, "Multiple frame establishment supported"); //$NON-NLS-1$
	}

}
