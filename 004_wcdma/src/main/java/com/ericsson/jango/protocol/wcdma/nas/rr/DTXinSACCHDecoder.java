/*
 * Maps each value from 0 to 7 to one of three rules for uplink discontinuous transmission on a
 * TCH-F: may, shall or shall not.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DTXinSACCHDecoder extends ValueMapDecoder {

	/**
	 * Several values share a text: "may" for 0, 4 and 7, "shall" for 1, 3 and 5, and "shall not"
	 * for 2 and 6.
	 */
	public DTXinSACCHDecoder() {
		register(0x0, "The MS may use uplink discontinuous transmission on a TCH-F");
		register(0x1, "The MS shall use uplink discontinuous transmission on a TCH-F");
		register(0x2, "The MS shall not use uplink discontinuous transmission on a TCH-F");
		register(0x3, "The MS shall use uplink discontinuous transmission on a TCH-F");
		register(0x4, "The MS may use uplink discontinuous transmission on a TCH-F");
		register(0x5, "The MS shall use uplink discontinuous transmission on a TCH-F");
		register(0x6, "The MS shall not use uplink discontinuous transmission on a TCH-F");
		register(0x7, "The MS may use uplink discontinuous transmission on a TCH-F");
	}
}
