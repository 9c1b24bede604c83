package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for an assigned / not assigned indicator.
 * 
 */
class AssignDecoder extends ValueMapDecoder {

	/**
	 * Constructor.
	 */
	public AssignDecoder() {
		// These labels are shown to users exactly as spelled, so changing them changes the output.
		register(0x00, "not asigned");
		register(0x01, "asigned");
	}

}
