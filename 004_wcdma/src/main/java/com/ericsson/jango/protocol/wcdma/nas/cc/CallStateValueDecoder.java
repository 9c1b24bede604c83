/*
 * Gives names to call state values through ValueMapDecoder. The codes are not contiguous: 5, 13 to
 * 18, 20 to 25, 29 to 33 and anything above 38 have no entry here, even though the six-unit field
 * in CallStateDissector can carry values up to 63.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CallStateValueDecoder extends ValueMapDecoder {

	public CallStateValueDecoder() {
		register(0, "Null");
		register(1, "Call Initated");
		register(2, "MM Connection Pending");
		register(3, "Mobile Originating Call Proceeding");
		register(4, "Call Delivered");
		register(6, "Call Present");
		register(7, "Call Received");
		register(8, "Connect Request");
		register(9, "Mobile Terminating Call Confirmed");
		register(10, "Active");
		register(11, "Disconnect Request");
		register(12, "Disconnect Indication");
		register(19, "Release Request");
		register(26, "Mobile Originating Modify");
		register(27, "Mobile Terminating Modify");
		register(28, "Connect indication");
		register(34, "CC Connection Pending");
		register(35, "Network Answer Pending");
		register(36, "CC Establishment Pending");
		register(37, "CC Establishment Confirmed");
		register(38, "Recall Present");
	}

}
