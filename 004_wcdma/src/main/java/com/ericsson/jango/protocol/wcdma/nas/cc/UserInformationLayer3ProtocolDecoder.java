package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * User information-layer3 protocol. 
 * The user information layer 3 protocol field (octet 7) is coded as follows
 * Bits 5 to 1 of octet 7 specify the layer 3 protocol according to the user information layer 3 encoding
 * 
 * bits
 * 	54321
 * 00010 	 Recommendation Q.931/I.451
 * 00110 	 Recommendation X.25, packet layer (Note 25)
 * 00111 	 ISO/IEC 8208
 * 01000 	 ITU-T Rec. X.223 and ISO/IEC 8878 [81]
 * 01001 	 ISO/IEC 8473 [43]
 * 01010 	 Recommendation T.70 [32] minimum network layer
 * 01011 	 ISO/IEC TR 9577 [82]	
 * 10000 	 User specified
*/
class UserInformationLayer3ProtocolDecoder extends ValueMapDecoder {

	UserInformationLayer3ProtocolDecoder() {
		// The code values are the 5-bit patterns listed in the class comment; for example 00010 is
		// 0x2.
		register(0x2,"Recommendation Q.931/I.451");
		register(0x6,"Recommendation X.25, packet layer (Note 25)");
		register(0x7,"ISO/IEC 8208");
		register(0x8,"ITU-T Rec. X.223 and ISO/IEC 8878 [81]");
		register(0x9, "ISO/IEC 8473 [43]");
		register(0xA, "Recommendation T.70 [32] minimum network layer");
		register(0xB, "ISO/IEC TR 9577 [82]");
        register(0x10,"User specified");
	}
}
