/*
 * Maps each value 0 to 7 to the number of multiframes between PAGING REQUEST transmissions to the
 * same paging subgroup.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class BS_PA_MFRMSDecoder extends ValueMapDecoder {

	public BS_PA_MFRMSDecoder() {
		// Each text's count is the value plus 2: 0 gives 2 multiframes, 5 gives 7, and 7, the
		// highest value registered, gives 9.
		register(0, "2 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(1, "3 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(2, "4 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(3, "5 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(4, "6 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(5, "7 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(6, "8 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
		register(7, "9 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
	}

}
