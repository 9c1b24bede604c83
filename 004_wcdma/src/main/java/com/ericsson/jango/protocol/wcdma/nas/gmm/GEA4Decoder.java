/*
 * Maps the GEA/4 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GEA4Decoder extends ValueMapDecoder {
    public GEA4Decoder() {
        register(0, "encryption algorithm GEA/4 not available");
        register(1, "encryption algorithm GEA/4 available");
    }

}
