/*
 * Maps the SAF flag to text saying whether the NAS signalling connection must be kept after
 * tracking area updating: 0 means not required and 1 means required.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SAFDecoder extends ValueMapDecoder {
	public SAFDecoder() {
		register(
				0,
				"keeping the NAS signalling connection is not required after the completion of the tracking area updating procedure");
		register(
				1,
				"keeping the NAS signalling connection is required after the completion of the tracking area updating procedure");
	}
}
