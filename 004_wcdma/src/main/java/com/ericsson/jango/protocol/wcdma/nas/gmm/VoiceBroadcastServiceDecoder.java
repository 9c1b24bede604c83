/*
 * Maps the voice broadcast service flag to text; only 0 and 1 are registered here.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class VoiceBroadcastServiceDecoder extends ValueMapDecoder{
	public VoiceBroadcastServiceDecoder() {
		this.register(0, "no VBS capability or no notifications wanted");
		this.register(1, "VBS capability and notifications wanted");
	}

}
