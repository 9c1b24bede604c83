/*
 * Names the 3-bit RF power capability: values 0 to 4 map to class 1 to class 5, and 5 to 7 are not
 * registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RFPowerCapabilityDecoder extends ValueMapDecoder {
	
	public RFPowerCapabilityDecoder() {
        register(0x0, "class 1");
        register(0x1, "class 2");
        register(0x2, "class 3");
        register(0x3, "class 4");
        register(0x4, "class 5");
	}
}
