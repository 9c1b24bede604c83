/*
 * Maps NBIFOM mode code 1 to the UE-initiated label and code 2 to the network-initiated label.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NbifomModeDecoder extends ValueMapDecoder {

	public NbifomModeDecoder() {
		register(1, "UE-initiated NBIFOM mode");
		register(2, "Network-initiated NBIFOM mode");
	}

}
