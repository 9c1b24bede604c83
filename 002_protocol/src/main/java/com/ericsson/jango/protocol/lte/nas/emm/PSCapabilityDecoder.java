/*
 * Maps the PS capability flag to text: 0 means not present and 1 means present.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PSCapabilityDecoder extends ValueMapDecoder {

	public PSCapabilityDecoder() {
		register(0, "PS capability not present");
		register(1, "PS capability present");
	}

}
