/*
 * Maps a flag value to text: 0 reads as not implemented and 1 as implemented.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IsImplementedDecoder extends ValueMapDecoder {
    public IsImplementedDecoder() {
        register(0, "not implemented");
        register(1, "implemented");
    }
}
