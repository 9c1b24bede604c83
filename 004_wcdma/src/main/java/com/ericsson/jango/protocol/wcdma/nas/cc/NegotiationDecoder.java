/*
 * Maps 0 to in-band negotiation not possible and marks value 1 as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NegotiationDecoder extends ValueMapDecoder {

	NegotiationDecoder() {
		register(0, "in-band negotiation not possible"); //$NON-NLS-1$
		register(1, "reserved");
	}

}
