/*
 * Maps TIGHTER capability values 0 to 3 to text, each step widening the supported set, from not
 * supported up to GPRS, EGPRS and EGPRS2.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TIGHTERCapabilityDecoder extends ValueMapDecoder {
    public TIGHTERCapabilityDecoder() {
        register(0, "not supported");
        register(1, "supported for speech and signalling channels only");
        register(2, "supported for speech and signalling channels and for GPRS and EGPRS, but not for EGPRS2");
        register(3, "supported for speech and signalling channels and for GPRS, EGPRS and EGPRS2");
    }
}
