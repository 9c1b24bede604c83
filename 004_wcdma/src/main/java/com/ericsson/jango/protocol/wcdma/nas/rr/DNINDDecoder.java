/*
 * Maps the values 0 and 1 to text saying whether the PLMN uses dynamic ARFCN mapping.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DNINDDecoder extends ValueMapDecoder {

	public DNINDDecoder() {
		register(0x0, "Dynamic ARFCN mapping is not used by the PLMN");
		register(0x1, "Dynamic ARFCN mapping is used by the PLMN");
	}
}
