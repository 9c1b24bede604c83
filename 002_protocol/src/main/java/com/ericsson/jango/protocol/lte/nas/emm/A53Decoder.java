/*
 * Registers texts for values 0 and 1, with 1 meaning available, the reverse of the A5/1 decoder's
 * mapping.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A53Decoder extends ValueMapDecoder {

    public A53Decoder() {
        register(0, "encryption algorithm A5/3 not available");
        register(1, "encryption algorithm A5/3 available");
    }

}
