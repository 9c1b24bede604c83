/*
 * Two-entry decoder for the flow control on reception flag: 0 cannot and 1 can accept
 * flow-controlled data.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FlowControlonReceptionDecoder extends ValueMapDecoder {
	public FlowControlonReceptionDecoder() {
		register(0, "Cannot accept data with flow control mechanism");
		register(1, "Can accept data with flow control mechanism");
	}

}
