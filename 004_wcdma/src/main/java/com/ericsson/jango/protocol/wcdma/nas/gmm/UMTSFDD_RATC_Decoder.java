/*
 * Maps the UMTS FDD capability value to text: 0 unsupported, 1 supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UMTSFDD_RATC_Decoder extends ValueMapDecoder {

    public UMTSFDD_RATC_Decoder() {
        register(0, "UMTS FDD not supported");
        register(1, "UMTS FDD supported");
    }
}
