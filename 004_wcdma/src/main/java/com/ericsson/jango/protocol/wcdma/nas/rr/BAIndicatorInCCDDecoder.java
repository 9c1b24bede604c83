/*
 * Maps 0 to "BA(BCCH)" and 1 to "BA(SACCH)".
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class BAIndicatorInCCDDecoder extends ValueMapDecoder {

	public BAIndicatorInCCDDecoder() {
		register(0, "BA(BCCH)");
		register(1, "BA(SACCH)");
	}

}
