/*
 * Maps the voice group call service flag to text; only 0 and 1 are registered here.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class VoiceGroupCallServiceDecoder extends ValueMapDecoder{
	public VoiceGroupCallServiceDecoder() {
		this.register(0, "no VGCS capability or no notifications wanted");
		this.register(1, "VGCS capability and notifications wanted");
	}

}
