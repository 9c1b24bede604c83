/*
 * Maps codes 0 to 4 to classes 1 to 5, so each class is one above its code; 7 marks the capability
 * as irrelevant, and 5 and 6 are unregistered.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RFPowerCapabilityDecoder extends ValueMapDecoder {

	public RFPowerCapabilityDecoder() {
		register(0, "class 1");
		register(1, "class 2");
		register(2, "class 3");
		register(3, "class 4");
		register(4, "class 5");
		register(7, "RF Power capability is irrelevant in this information element");
	}

}
