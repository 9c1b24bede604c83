/*
 * Maps eNB type code 0 to Macro and code 1 to Home.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EnbTypeDecoder extends ValueMapDecoder {
	
	public EnbTypeDecoder() {
		register(0, "Macro");
		register(1, "Home");
	}

}
