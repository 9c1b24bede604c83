/*
 * Labels 0 as an MSC of Release '98 or older and 1 as Release '99 onwards.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MSCDecoder extends ValueMapDecoder {

	public MSCDecoder()
	{
		register(0, "MSC is Release '98 or older");
		register(1, "MSC is Release '99 onwards");
	}
}
