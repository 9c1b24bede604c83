/*
 * Maps the GEA/1 field's values to text; value 1 gets a not-used label rather than an "available"
 * label.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GEA1Decoder extends ValueMapDecoder {
    public GEA1Decoder() {
        register(0, "encryption algorithm GEA/1 not available");
        register(1, "Not used. This value was allocated in earlier versions of the protocol");
    }

}
