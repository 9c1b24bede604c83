/*
 * Maps control plane only indication values 0 and 1 to display text through the inherited register
 * table.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for CPOI data.
 */
class CPOIDecoder extends ValueMapDecoder {

    public CPOIDecoder() {
        register(0, "reserved");
        register(1, "PDN connection can be used for control plane CIoT EPS optimization only");
    }
}
