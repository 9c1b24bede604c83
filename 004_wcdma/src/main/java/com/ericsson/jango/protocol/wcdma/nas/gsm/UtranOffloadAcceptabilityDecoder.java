/*
 * Maps the two UTRAN offload acceptability codes to texts saying whether a PDN connection's
 * traffic may be offloaded via a WLAN in Iu mode: 0 means not acceptable, 1 acceptable.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * UTRAN offload acceptability
 */
public class UtranOffloadAcceptabilityDecoder extends ValueMapDecoder {
    /**
     * Construct UTRAN offload acceptability decoder
     */
    public UtranOffloadAcceptabilityDecoder() {
        register(0, "Offloading the traffic of the PDN connection via a WLAN when in Iu mode is not acceptable");
        register(1, "Offloading the traffic of the PDN connection via a WLAN when in Iu mode is acceptable");
    }
}
