/*
 * Maps the one-bit RE flag: 0 means call reestablishment is allowed, 1 that it is not.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class REINRACHCPDecoder extends ValueMapDecoder
{
	public REINRACHCPDecoder()
	{
		register(0, "Call Reestablishment allowed in the cell");
		register(1, "Call Reestablishment not allowed in the cell");
	}
}
