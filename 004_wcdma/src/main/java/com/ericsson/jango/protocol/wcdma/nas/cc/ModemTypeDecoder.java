/*
 * Maps modem type values 0 to 8 to text naming the recommendation. 4 is registered as reserved and
 * 7 as a modem for an undefined interface, so every value from 0 to 8 has an entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ModemTypeDecoder extends ValueMapDecoder {

	ModemTypeDecoder() {
		register(0,"none");
		register(1,"according to ITU-T Rec. V.21 [54] (note 1)");
		register(2,"according to ITU-T Rec. V.22 [55] (note 1)");
		register(3,"according to ITU-T Rec. V.22 bis [56] (note 1)");
		register(4,"reserved: was allocated in earlier phases of the protocol");
		register(5,"according to ITU-T Rec.V.26 ter [58] (note 1)");
		register(6,"according to ITU-T Rec. V.32 [59]");
		register(7,"modem for undefined interface");
		register(8,"autobauding type 1");
	}
}
