/*
 * Maps the GEA/3 field's values to text: 0 means not available and 1 means available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GEA3Decoder extends ValueMapDecoder {
    public GEA3Decoder() {
        register(0, "encryption algorithm GEA/3 not available");
        register(1, "encryption algorithm GEA/3 available");
    }

}
