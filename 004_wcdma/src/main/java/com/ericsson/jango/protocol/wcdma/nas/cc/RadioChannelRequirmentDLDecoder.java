/*
 * Labels all values 0 through 3 as spare.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RadioChannelRequirmentDLDecoder extends ValueMapDecoder {
	
	RadioChannelRequirmentDLDecoder() {
		super();
		registerInterval(0, 3, "spare");
	}
}
