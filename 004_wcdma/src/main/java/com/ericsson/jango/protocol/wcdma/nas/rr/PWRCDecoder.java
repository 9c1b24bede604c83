/*
 * Maps the one-bit PWRC flag to whether it is set.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PWRCDecoder extends ValueMapDecoder
{
	public PWRCDecoder()
	{
		register(0, "PWRC is not set");
		register(1, "PWRC is set");
	}
}
