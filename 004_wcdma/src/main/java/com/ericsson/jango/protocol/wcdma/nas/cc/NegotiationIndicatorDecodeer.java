/*
 * Maps values 0 and 1 to labels saying whether out-band negotiation is possible or not.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NegotiationIndicatorDecodeer extends ValueMapDecoder {

	public NegotiationIndicatorDecodeer() {
		register(0, "Out-band negotiation not possible"); //$NON-NLS-1$
		register(1, "Out-band negotiation possible"); //$NON-NLS-1$
	}

}
