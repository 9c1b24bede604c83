/*
 * Maps codes 0 to 3 to CIoT EPS optimization text: 1 is control plane, 2 is user plane and 3 is
 * reserved.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PNBClotDecoder extends ValueMapDecoder {

	public PNBClotDecoder() {
		register(0, "no additional information");
		register(1, "control plane CIoT EPS optimization");
		register(2, "user plane CIoT EPS optimization");
		register(3, "reserved");
	}

}
