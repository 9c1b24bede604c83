/*
 * Value decoder that turns 0 into the not-supported text and 1 into the supported text for 5G-IA2.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Encryption5GIA2Decoder extends ValueMapDecoder {

    public Encryption5GIA2Decoder() {
        register(0, "5GS encryption algorithm 5G-IA2 not supported");
        register(1, "5GS encryption algorithm 5G-IA2 supported");
    }
}
