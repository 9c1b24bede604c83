/*
 * Registers texts for values 0 and 1; here 0 means A5/1 is available and 1 means it is not.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A51Decoder extends ValueMapDecoder {

    public A51Decoder() {
        register(0, "encryption algorithm A5/1 available");
        register(1, "encryption algorithm A5/1 not available");
    }

}
