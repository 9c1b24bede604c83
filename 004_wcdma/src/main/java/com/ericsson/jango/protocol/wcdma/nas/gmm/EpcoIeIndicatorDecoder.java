/*
 * Maps 0 and 1 to whether the MS supports the extended protocol configuration options IE.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EpcoIeIndicatorDecoder extends ValueMapDecoder {
	public EpcoIeIndicatorDecoder() {
		register(0, "used by a MS not supporting extended protocol configuration options IE");
		register(1, "used by a MS supporting extended protocol configuration options IE");
	}
}
