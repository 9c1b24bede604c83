/*
 * Gives text for a one-bit indicator that says whether SI22 is broadcast (1) or not (0).
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SI22INDDecoder extends ValueMapDecoder{
	
	public SI22INDDecoder(){	
	register(0,"SI22 is not broadcast");
	register(1,"SI22 is broadcast");
	}
}
