/*
 * Maps E bit values 0 and 1 to text saying whether a parameters list is included.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for E bit data.
 */
public class EBitDecoder extends ValueMapDecoder {

    public EBitDecoder() {
        register(0, "parameters list is not included");
        register(1, "parameters list is included");
    }
}
