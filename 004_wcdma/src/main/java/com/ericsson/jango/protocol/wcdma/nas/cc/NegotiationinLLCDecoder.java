/*
 * Maps values 0 and 1 to labels saying whether in-band negotiation is possible.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NegotiationinLLCDecoder extends ValueMapDecoder {

	public NegotiationinLLCDecoder() {
		register(0, "In-band negotiation not possible"); //$NON-NLS-1$
		register(1, "In-band negotiation possible"); //$NON-NLS-1$
	}

}
