/*
 * Maps RAN rules handling code 1 to "not set" and code 2 to "set", for display.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NbifomRanRulesHandlingDecoder extends ValueMapDecoder {

	public NbifomRanRulesHandlingDecoder() {
		register(1, "RAN rules handling parameter is not set");
		register(2, "RAN rules handling parameter is set");
	}

}
