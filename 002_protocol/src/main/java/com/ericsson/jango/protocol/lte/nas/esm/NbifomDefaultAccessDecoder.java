/*
 * Maps default-access codes 1 and 2 to 3GPP and non-3GPP access labels.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NbifomDefaultAccessDecoder extends ValueMapDecoder {

	public NbifomDefaultAccessDecoder() {
		register(1, "3GPP access");
		register(2, "non-3GPP access");
	}

}
