/*
 * Maps the four 2-bit uplink radio channel requirement codes, from 0 (reserved) to 3 (dual rate,
 * full rate preferred).
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RadioChannelRequirmentULDecoder extends ValueMapDecoder {
	
	RadioChannelRequirmentULDecoder(){
		super();
		register(0, "reserved");
		register(1, "full rate support only MS");
		register(2, "dual rate support MS/half rate preferred");
		register(3, "dual rate support MS/full rate preferred");
	}
}
