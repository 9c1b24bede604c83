/*
 * Maps each three-bit temporary offset code from 0 to 6 to its value in 10 dB steps, and code 7 to
 * infinity.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TemporaryOffsetDecoder extends ValueMapDecoder implements IDecoder
{
	public TemporaryOffsetDecoder()
	{

		register(0, "0 dB");
		register(1, "10 dB");
		register(2, "20 dB");
		register(3, "30 dB");
		register(4, "40 dB");
		register(5, "50 dB");
		register(6, "60 dB");
		register(7, "infinity");
	}
}
