/*
 * Maps parity information codes to their labels: 0 is Odd, 2 Even, 3 None, and 4 and 5 are forced
 * values.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ParityInformationDecoder extends ValueMapDecoder {
	public ParityInformationDecoder (){
		  super();
		  register(0,"Odd");
		  register(2,"Even");
		  register(3,"None");
		  register(4,"Forced to 0");
		  register(5,"Forced to 1");
	}	
}
