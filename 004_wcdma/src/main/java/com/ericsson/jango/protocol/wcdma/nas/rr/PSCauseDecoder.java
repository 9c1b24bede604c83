/*
 * Maps PS cause codes 0 to 2 to their text; reserved codes get no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PSCauseDecoder extends ValueMapDecoder
{
	public PSCauseDecoder()
	{
		register(0, "DTM multislot capabilities violated");
		register(1, "No uplink TBF");
		register(2, "Too many TBFs");
		// other values are reserved
	}
}
