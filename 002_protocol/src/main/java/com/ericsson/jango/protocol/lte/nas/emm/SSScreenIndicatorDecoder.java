/*
 * Maps SS screen indicator values 0 to 3 to text: 0 is the phase 1 default, while 1, 2 and 3 all
 * share the same ellipsis notation and phase 2 error handling text.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SSScreenIndicatorDecoder extends ValueMapDecoder {

	public SSScreenIndicatorDecoder() {
		register(0, "default value of phase 1");
		register(1,
				"capability of handling of ellipsis notation and phase 2 error handling");
		register(2,
				"capability of handling of ellipsis notation and phase 2 error handling");
		register(3,
				"capability of handling of ellipsis notation and phase 2 error handling");
	}

}
