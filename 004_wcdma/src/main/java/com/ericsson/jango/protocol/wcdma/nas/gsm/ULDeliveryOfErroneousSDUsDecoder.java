/*
 * Maps the three-bit uplink delivery of erroneous SDUs code to text. Codes 4 to 6 share one
 * reserved label, 7 has its own, and 0 means subscribed.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULDeliveryOfErroneousSDUsDecoder extends ValueMapDecoder{

	public ULDeliveryOfErroneousSDUsDecoder() {
		register(0, "Subscribed delivery of erroneous SDUs");
		register(1, "No detect ('-')");
		register(2, "Erroneous SDUs are delivered ('yes')");
		register(3, "Erroneous SDUs are not delivered ('no')");
		registerInterval(4, 6, "reserved.");
		register(7, "Reserved");
	}

}
