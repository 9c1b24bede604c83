/*
 * Maps the 3-bit type-of-number value to a label, and each of the eight possible codes, 0 to 7,
 * has one.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfNumberDecoder extends ValueMapDecoder {
	public TypeOfNumberDecoder() {
		register(0, "Unknown");
		register(1, "International number");
		register(2, "National number");
		register(3, "Network specific number");
		register(4, "Subscriber number");
		register(5, "Alphanumeric");
		register(6, "Abbreviated number");
		register(7, "Reserved for extension");
		
	}
}
