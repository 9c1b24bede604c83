/*
 * Maps user identity type codes 1 to 5 to readable identity names for decoded fields.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfUserIdentityDecoder extends ValueMapDecoder {

	public TypeOfUserIdentityDecoder() {
		register(0x01, "Encrypted IMSI");
		register(0x02, "IMSI");
		register(0x03, "MSISDN");
		register(0x04, "IMEI");
		register(0x05, "IMEISV");
	}
}
