/*
 * Maps 0x00 to "Not Barred" and 0x01 to "Barred" for an access control class.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccessControlClassINRACHCPDecoder extends ValueMapDecoder {

	public AccessControlClassINRACHCPDecoder() {
		register(0x00, "Not Barred");
		register(0x01, "Barred");
	}
}
