/*
 * Generic one-bit decoder mapping 0 to not available and 1 to available.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AvailableDecoder extends ValueMapDecoder {

    public AvailableDecoder() {
        register(0, "not available");
        register(1, "available");
    }

}
