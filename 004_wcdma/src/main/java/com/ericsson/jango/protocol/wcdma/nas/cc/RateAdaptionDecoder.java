/*
 * Maps the four 2-bit rate adaption codes. Code 0 is none, 1 and 2 name ITU-T methods, and 3
 * points to another octet.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RateAdaptionDecoder extends ValueMapDecoder {
	
	RateAdaptionDecoder(){
		super();
		register(0, "no rate adaption");
		register(1, "rate adaptation according to ITU-T Rec. V.110 [66] and ITU-T Rec. X.30 [65]");
		register(2, "flag stuffing according to ITU-T Rec. X.31 [66]");
		register(3, "Other rate adaption (see octet 5a)");
	}

}
