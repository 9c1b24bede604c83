/*
 * Maps 0 and 1 to whether the option is implemented.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ESINDDecoder extends ValueMapDecoder {
	public ESINDDecoder() {
		register(0, "option is not implemented");
		register(1, "option is implemented");
	}
}
