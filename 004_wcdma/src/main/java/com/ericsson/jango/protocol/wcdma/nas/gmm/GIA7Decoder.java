/*
 * Maps the GIA/7 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GIA7Decoder extends ValueMapDecoder {
    public GIA7Decoder() {
        register(0, "integrity algorithm GIA/7 not available");
        register(1, "integrity algorithm GIA/7 available");
    }

}
