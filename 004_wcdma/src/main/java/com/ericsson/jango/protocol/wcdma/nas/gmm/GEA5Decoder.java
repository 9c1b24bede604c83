/*
 * Maps the GEA/5 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GEA5Decoder extends ValueMapDecoder {
    public GEA5Decoder() {
        register(0, "encryption algorithm GEA/5 not available");
        register(1, "encryption algorithm GEA/5 available");
    }

}
