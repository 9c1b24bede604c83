/*
 * Maps the GIA/6 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GIA6Decoder extends ValueMapDecoder {
    public GIA6Decoder() {
        register(0, "integrity algorithm GIA/6 not available");
        register(1, "integrity algorithm GIA/6 available");
    }

}
