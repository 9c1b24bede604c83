/*
 * Maps the UTRAN offload acceptability bit to text: 0 means WLAN offload in Iu mode is not
 * acceptable, and 1 means it is.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class UtranOffloadAcceptabilityDecoder extends ValueMapDecoder {
	public UtranOffloadAcceptabilityDecoder() {
		register(0x0, "Offloading the traffic of the PDN connection via a WLAN when in Iu mode is not acceptable");
		register(0x1, "Offloading the traffic of the PDN connection via a WLAN when in Iu mode is acceptable");
	}
}
