/*
 * Two-entry decoder for the flow control on transmission flag: 0 means flow control is not
 * required and 1 means it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FlowControlonTransmissionDecoder extends ValueMapDecoder {
	public FlowControlonTransmissionDecoder() {
		register(0, "Not required to send data with flow control mechanism");
		register(1, "Required to send data with flow control mechanism");
	}

}
