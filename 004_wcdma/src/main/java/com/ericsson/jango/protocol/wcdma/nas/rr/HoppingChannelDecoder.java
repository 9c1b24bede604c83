/*
 * Holds the same two labels as the other hopping decoder: 0 is a single RF channel, 1 is RF
 * hopping.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class HoppingChannelDecoder extends ValueMapDecoder {

	public HoppingChannelDecoder()
	{
		register(0, "Single RF channel");
		register(1, "RF hopping channel");
	}
}
