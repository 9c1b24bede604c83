/*
 * Maps the wanted air interface user rate code to labels. Codes 0x0 to 0x3 and 0x5 to 0xC are
 * registered; 0x4 has no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode the values of wanted air interface user rate  
 * 
 */
class WantedAirInterfTraffChannDecoder extends ValueMapDecoder {
	
	WantedAirInterfTraffChannDecoder(){
		register(0x0, "Air interface user rate not applicable/No meaning associated with this value");
		register(0x1, "9.6 kbit/s");
		register(0x2, "14.4 kbit/s");
		register(0x3, "19.2 kbit/s");
		register(0x5, "28.8 kbit/s");
		register(0x6, "38.4 kbit/s");
		register(0x7, "43.2 kbit/s");
		register(0x8, "57.6 kbit/s");
		// Codes 0x9 to 0xC are registered one by one with the same label, because each is read as
		// 38.4 kbit/s.
		register(0x9, "interpreted by the network as 38.4 kbit/s in this version of the protocol");
		register(0xA, "interpreted by the network as 38.4 kbit/s in this version of the protocol");
		register(0xB, "interpreted by the network as 38.4 kbit/s in this version of the protocol");
		register(0xC, "interpreted by the network as 38.4 kbit/s in this version of the protocol");
	}
}
