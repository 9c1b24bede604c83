/*
 * Maps the restriction on use of enhanced coverage capability flag to text: 0 means the mobile
 * station lacks support and 1 means it supports it.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RestrictionOnUseOfEnhancedCoverageCapabilityDecoder extends
		ValueMapDecoder {

	public RestrictionOnUseOfEnhancedCoverageCapabilityDecoder() {
		register(0,
				"Mobile station does not support restriction on use of enhanced coverage");
		register(1,
				"Mobile station supports restriction on use of enhanced coverage");
	}

}
