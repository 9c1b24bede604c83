package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * One-bit flag saying whether new establishment causes are supported.
 */
class NECIDecoder extends ValueMapDecoder {

	public NECIDecoder()
	{
		register(0, "New establishment causes are not supported");
		register(1, "New establishment causes are supported");
	}
}
