/*
 * Value decoder that turns 0 into the not-supported text and 1 into the supported text for
 * 128-5G-EA2.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Encryption128_5GEA2Decoder extends ValueMapDecoder {

    public Encryption128_5GEA2Decoder() {
        register(0, "5GS encryption algorithm 128-5G-EA2 not supported");
        register(1, "5GS encryption algorithm 128-5G-EA2 supported");
    }
}
