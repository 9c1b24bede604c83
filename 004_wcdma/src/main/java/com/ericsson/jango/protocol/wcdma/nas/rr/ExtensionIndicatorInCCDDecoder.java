/*
 * Maps 0 and 1 to whether the element carries the complete BA or only part of it.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ExtensionIndicatorInCCDDecoder extends ValueMapDecoder {

	public ExtensionIndicatorInCCDDecoder() {
		register(0x0, "The information element carries the complete BA");
		register(0x1, "The information element carries only a part of the BA");
	}
}
