/*
 * Maps the values 0 and 1 to text saying whether the mobile station supports MCAT; no other value
 * is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MCATDecoder extends ValueMapDecoder {
	
	MCATDecoder() {
		register(0,"The mobile station does not support MCAT");
		register(1,"The mobile station supports MCAT during the alerting phase of a mobile originated multimedia call establishment");
	}

}
