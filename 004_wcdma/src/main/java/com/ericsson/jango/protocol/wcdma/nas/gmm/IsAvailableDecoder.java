/*
 * Maps a flag value to text: 0 reads as not available and 1 as available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IsAvailableDecoder extends ValueMapDecoder {
    public IsAvailableDecoder() {
        register(0, "not available");
        register(1, "available");
    }
}
