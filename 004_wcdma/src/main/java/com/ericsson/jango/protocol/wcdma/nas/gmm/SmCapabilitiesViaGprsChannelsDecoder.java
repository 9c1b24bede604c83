/*
 * Maps a one-bit flag to text on whether the MS supports MT point-to-point SMS via the PS domain.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SmCapabilitiesViaGprsChannelsDecoder extends ValueMapDecoder {

	public SmCapabilitiesViaGprsChannelsDecoder() {
		register(0x0, "MS does not support MT point to point SMS via PS domain");
		register(0x1, "MS supports MT point to point SMS via PS domain");
	}
}
