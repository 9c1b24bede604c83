/*
 * Decodes the flag for PS inter-RAT handover from GERAN to UTRAN Iu mode: 0 means not supported
 * and 1 means supported; other values have no entry.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PsInterRatHoFromGeranToUtranIuModeCapabilityDecoder extends ValueMapDecoder {

	public PsInterRatHoFromGeranToUtranIuModeCapabilityDecoder() {
		register(0,
				"PS inter-RAT HO from GERAN to UTRAN Iu mode not supported");
		register(1, "PS inter-RAT HO from GERAN to UTRAN Iu mode supported");
	}

}
