package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UpdateResultValueDecoder extends ValueMapDecoder {
	public UpdateResultValueDecoder() {
		// A three-bit field. Only 0, 1, 4 and 5 are registered; 2, 3, 6 and 7 have no text.
		register(0, "RA updated");
		register(1, "combined RA/LA updated");
		register(4, "RA updated and ISR activated");
		register(5, "combined RA/LA updated and ISR activated");
	}


}
