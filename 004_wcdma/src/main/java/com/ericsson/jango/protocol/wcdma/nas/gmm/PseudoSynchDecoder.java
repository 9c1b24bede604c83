/*
 * Maps a flag value: 0 means PS capability not present, and 1 means present.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PseudoSynchDecoder extends ValueMapDecoder {
	public PseudoSynchDecoder() {
		register(0, "PS capability not present");
		register(1, "PS capability present");
	}
}
