/*
 * Maps a one-bit flag to text on whether the MS supports MT point-to-point SMS via the CS domain.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SmCapabilitiesViaDedicatedChannelsDecoder extends ValueMapDecoder {

	public SmCapabilitiesViaDedicatedChannelsDecoder() {
		register(0x0, "MS does not support MT point to point SMS via CS domain");
		register(0x1, "MS supports MT point to point SMS via CS domain");
	}
}
