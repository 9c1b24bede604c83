/*
 * Maps the SM capability flag to text: 0 means no support for mobile terminated point to point
 * SMS, and 1 means it is supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SMCapabilityDecoder extends ValueMapDecoder {

	public SMCapabilityDecoder() {

		register(0,
				"Mobile station does not support mobile terminated point to point SMS");
		register(1,
				"Mobile station supports mobile terminated point to point SMS");
	}

}
