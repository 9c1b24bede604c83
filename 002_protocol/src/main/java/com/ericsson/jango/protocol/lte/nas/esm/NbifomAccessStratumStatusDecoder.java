package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * The Decoder for NbIFOM Access Stratum Status field information
 *
 */
class NbifomAccessStratumStatusDecoder extends ValueMapDecoder {
    public NbifomAccessStratumStatusDecoder() {
        super();
        // Codes outside 1 to 3 have no registered text.
        register(1, "no indication");
        register(2, "move-traffic-from-WLAN indication");
        register(3, "move-traffic-to-WLAN indication");
    }
}
