/*
 * Maps the uplink 8PSK power class value to text: 0 means 8PSK uplink is not supported, 1 to 3
 * name classes E1 to E3.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UL_8PSK_PowerClassDecoder extends ValueMapDecoder {
	
	public UL_8PSK_PowerClassDecoder(){
		
		register(0, "8PSK modulation not supported for uplink");
		register(1, "Power class E1");
		register(2, "Power class E2");
		register(3, "Power class E3");
		
	}

}
