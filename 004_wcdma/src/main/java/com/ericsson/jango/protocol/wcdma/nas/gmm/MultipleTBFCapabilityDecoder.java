package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <code>MultipleTBFCapabilityDecoder</code>
 * <p>
 * This decoder decodes the field Multiple TBF capability.
 * 
 */
class MultipleTBFCapabilityDecoder extends ValueMapDecoder {

	public MultipleTBFCapabilityDecoder() {
		
		// A one-bit flag, so only 0 and 1 are registered.
		register(0, "Multiple TBF procedures in A/Gb mode not supported");
		register(1, "Multiple TBF procedures in A/Gb mode supported");
	}

}
