/*
 * Maps CCCH configuration values to how many basic physical channels carry CCCH and whether SDCCHs
 * are combined with them.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CCCHDecoder extends ValueMapDecoder {

	public CCCHDecoder() {
		// Only 0x00, 0x01, 0x02, 0x04 and 0x06 are registered. From 0x02 up, the channel count is
		// half the value plus one, so 0x04 gives 3.
		register(0x00, "1 basic physical channel used for CCCH, not combined with SDCCHs");
		register(0x01, "1 basic physical channel used for CCCH, combined with SDCCHs");
		register(0x02, "2 basic physical channel used for CCCH, not combined with SDCCHs");
		register(0x04, "3 basic physical channel used for CCCH, not combined with SDCCHs");
		register(0x06, "4 basic physical channels used for CCCH, not combined with SDCCHs");
	}
}
