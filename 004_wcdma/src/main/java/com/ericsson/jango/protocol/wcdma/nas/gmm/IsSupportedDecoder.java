/*
 * Turns 0 into "not supported" and 1 into "supported"; no other values are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IsSupportedDecoder extends ValueMapDecoder {
    public IsSupportedDecoder() {
        register(0, "not supported");
        register(1, "supported");
    }
}
