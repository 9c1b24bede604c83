/*
 * Maps a one-bit screening indicator to text: 0 is the phase 1 default, 1 adds ellipsis and phase
 * 2 handling.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SsScreeningIndicatorDecoder extends ValueMapDecoder {

	public SsScreeningIndicatorDecoder() {
		register(0x0, "default value of phase 1");
		register(0x1, "capability of handling of ellipsis notation and phase 2 error handling");
	}
}
