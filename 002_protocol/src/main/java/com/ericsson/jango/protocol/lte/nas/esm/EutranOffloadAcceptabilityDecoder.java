/*
 * Maps value 0 to text saying that offloading a PDN connection's traffic via WLAN in S1 mode is
 * not acceptable, and value 1 to text saying it is acceptable.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EutranOffloadAcceptabilityDecoder extends ValueMapDecoder {
	public EutranOffloadAcceptabilityDecoder() {
		register(0x00, "Offloading the traffic of the PDN connection via a WLAN when in S1 mode is not acceptable");
		register(0x01, "Offloading the traffic of the PDN connection via a WLAN when in S1 mode is acceptable");
	}
}
