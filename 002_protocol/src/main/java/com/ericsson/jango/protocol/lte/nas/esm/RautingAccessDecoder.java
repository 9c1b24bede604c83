/*
 * Maps access values 1 and 2 to 3GPP and non-3GPP access text; no other value is registered.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RautingAccessDecoder extends ValueMapDecoder {
    public RautingAccessDecoder() {
        register(1, "3GPP access");
        register(2, "non-3GPP access");
    }
}
