/*
 * Maps the codes 0 to 3 to maximum retransmission counts of 1, 2, 4 and 7, so the code is not the
 * count itself: for example, 2 means 4.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MaxRetransINRACHCPDecoder extends ValueMapDecoder {

	public MaxRetransINRACHCPDecoder()
	{
		register(0, "Maximum 1 retransmission");
		register(1, "Maximum 2 retransmissions");
		register(2, "Maximum 4 retransmissions");
		register(3, "Maximum 7 retransmissions");
	}
}
