/*
 * Maps 0 and 1 to whether PS inter-RAT handover from GERAN to E-UTRAN S1 mode is supported;
 * nothing else is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PsInterRatHoFromGeranToEutranS1ModeCapabilityDecoder extends ValueMapDecoder {

	public PsInterRatHoFromGeranToEutranS1ModeCapabilityDecoder() {
		register(0, "PS inter-RAT HO from GERAN to E-UTRAN S1 mode not supported");
		register(1, "PS inter-RAT HO from GERAN to E-UTRAN S1 mode supported");
	}

}
