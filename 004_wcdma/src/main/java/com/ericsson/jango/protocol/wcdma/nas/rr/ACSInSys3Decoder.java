package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for the ACS field in system information type 3.
 * 
 */
class ACSInSys3Decoder extends ValueMapDecoder {

	/**
	 * Constructor.
	 */
	public ACSInSys3Decoder() {
		// Value 0 means types 16 and 17 are not broadcast on the BCCH; any other value has no
		// registered text.
		register(0,
				"System information type 16 and 17 are not broadcast on the BCCH.");
		register(1,
				"System information type 16 and 17 are broadcast on the BCCH");
	}

}
