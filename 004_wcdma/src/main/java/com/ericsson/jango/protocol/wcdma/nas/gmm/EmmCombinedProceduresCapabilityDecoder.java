/*
 * Maps 0 and 1 to whether the MS supports EMM combined procedures.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EmmCombinedProceduresCapabilityDecoder extends ValueMapDecoder {
	public EmmCombinedProceduresCapabilityDecoder() {
		register(0, "MS does not support EMM combined procedures");
		register(1, "MS supports EMM combined procedures");
	}
}
