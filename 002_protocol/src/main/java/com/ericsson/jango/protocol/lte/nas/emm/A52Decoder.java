/*
 * Registers texts for values 0 and 1; only 0 describes a state, and 1 is labelled as not used.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A52Decoder extends ValueMapDecoder {

    public A52Decoder() {
        register(0, "encryption algorithm A5/2 not available");
        register(1, "Not used. This value was allocated in earlier versions of the protocol");
    }

}
