package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode the values of type of subaddress. 
 * 
 */
class TypeOfSubaddressDecoder extends ValueMapDecoder {
	
	TypeOfSubaddressDecoder(){
		// Only values 0x0 and 0x2 have labels.
		register(0x0, "NSAP (X.213/ISO 8348 AD2)");
		register(0x2, "User specified");
    }
}
