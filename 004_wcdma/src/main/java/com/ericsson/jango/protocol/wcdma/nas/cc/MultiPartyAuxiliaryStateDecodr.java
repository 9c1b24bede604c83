/*
 * Maps multi-party auxiliary state codes 0 to 3 to text labels, from idle through split request.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MultiPartyAuxiliaryStateDecodr extends ValueMapDecoder {

	public MultiPartyAuxiliaryStateDecodr() {
		register(0, "idle"); //$NON-NLS-1$
		register(1, "MPTY request"); //$NON-NLS-1$
		register(2, "call in MPTY"); //$NON-NLS-1$
		register(3, "split request"); //$NON-NLS-1$
	}

}
