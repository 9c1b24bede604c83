/*
 * Maps 0 and 1 to whether PS inter-RAT handover from GERAN to UTRAN Iu mode is supported; nothing
 * else is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PsInterRatHoFromGeranToUtranIuModeCapabilityDecoder extends ValueMapDecoder {
	public PsInterRatHoFromGeranToUtranIuModeCapabilityDecoder() {
		register(0, "PS inter-RAT HO from GERAN to UTRAN Iu mode not supported");
		register(1, "PS inter-RAT HO from GERAN to UTRAN Iu mode supported");
	}
}
