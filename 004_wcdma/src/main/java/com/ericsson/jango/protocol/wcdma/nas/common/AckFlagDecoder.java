/*
 * Maps a one-bit acknowledgement flag to text: 0 means not required, 1 means required.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AckFlagDecoder extends ValueMapDecoder {

    public AckFlagDecoder() {
        register(0, "acknowledgement is not required");
        register(1, "acknowledgement is required");
    }

}
