package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Names the two-bit direction values; all four values are registered, so every possible direction
 * has a text.
 */
class FilterDirectionDecoder extends ValueMapDecoder {

    FilterDirectionDecoder() {
        this.register(0, "reserved");
        this.register(1, "downlink only");
        this.register(2, "uplink only");
        this.register(3, "bidirectional");
    }
}
