/*
 * Maps the same one-bit header flag as RateAdaptionHeaderNoheaderDecoder, with identical labels.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RateAdaptionHeardNoheaderDecoder extends ValueMapDecoder {
	
	RateAdaptionHeardNoheaderDecoder(){
		super();
		register(0, "Rate adaption header not included");
		register(1, "Rate adaption header included");
	}

}
