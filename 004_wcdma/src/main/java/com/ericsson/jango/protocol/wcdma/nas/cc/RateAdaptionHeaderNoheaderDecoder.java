/*
 * Maps a one-bit flag saying whether a rate adaption header is included.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RateAdaptionHeaderNoheaderDecoder extends ValueMapDecoder {
	public RateAdaptionHeaderNoheaderDecoder(){
		super();
		register(0, "Rate adaption header not included");
		register(1, "Rate adaption header included");
	}

}
