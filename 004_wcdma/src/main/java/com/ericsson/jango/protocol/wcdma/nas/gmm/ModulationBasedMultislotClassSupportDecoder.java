package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <code>ModulationBasedMultislotClassSupportDecoder</code>
 * <p>
 * This decoder decodes the field Modulation based multislot class support.
 *
 */
class ModulationBasedMultislotClassSupportDecoder extends ValueMapDecoder {

	public ModulationBasedMultislotClassSupportDecoder() {
		
		// Only 0 and 1 are mapped, matching the one-unit field width.
		register(0, "not supported");
		register(1, "supported");
	}
}
