/*
 * Used for the mode of operation bit in LowLayerCompatibilityDissector; maps 0 and 1 to the two
 * mode names.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * 3.7.1.6.5b
 */
class ModeofOperation5bDecoder extends ValueMapDecoder {

	public ModeofOperation5bDecoder() {
		register(0,"Bit transparent mode of operation");
		register(1,"Protocol sensitive mode of operation");
	}
}
