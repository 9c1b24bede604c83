/*
 * Maps the GIA/5 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GIA5Decoder extends ValueMapDecoder {
    public GIA5Decoder() {
        register(0, "integrity algorithm GIA/5 not available");
        register(1, "integrity algorithm GIA/5 available");
    }

}
