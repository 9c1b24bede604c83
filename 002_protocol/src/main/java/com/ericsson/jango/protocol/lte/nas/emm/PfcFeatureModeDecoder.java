/*
 * Maps the PFC feature mode flag to text: 0 means BSS packet flow procedures are unsupported and 1
 * means they are supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PfcFeatureModeDecoder extends ValueMapDecoder {

	public PfcFeatureModeDecoder() {
		register(0,
				"Mobile station does not support BSS packet flow procedures");
		register(1, "Mobile station does support BSS packet flow procedures");
	}
}
