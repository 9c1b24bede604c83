/*
 * Lookup table that turns an extended audiovisual characteristics identification code into display
 * text; only codes 1, 2 and 33 have entries, so any other code has no text here.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ExtendedAudiovisualCharacteristicsIdentificationDecoder extends
		ValueMapDecoder {

	public ExtendedAudiovisualCharacteristicsIdentificationDecoder() {
		register(1, "Capability set of initial channel of H.221");
		register(2, "Capability set of subsequent channel of H.221");
		register(33,
				"Capability set of initial channel associated with an active 3.1 kHz audio or speech call.");
	}

}
