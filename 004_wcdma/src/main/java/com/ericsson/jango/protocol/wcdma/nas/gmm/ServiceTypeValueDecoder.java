/*
 * Maps service type codes 0 to 4 to named services and registers 5 through 7 as one reserved
 * interval, so every value from 0 to 7 has text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ServiceTypeValueDecoder extends ValueMapDecoder {

	public ServiceTypeValueDecoder() {
		register(0x0, "Signalling");
		register(0x1, "Data");
		register(0x2, "Paging Response");
		register(0x3, "MBMS Multicast Service Reception");
		register(0x4, "MBMS Broadcast Service Reception");
		registerInterval(0x5, 0x7, "reserved.");
	}
}
