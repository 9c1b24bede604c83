package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps a 1-bit flag: 0 means not supported, 1 means supported.
 */
class SoLSADecoder extends ValueMapDecoder {

    public SoLSADecoder() {
        register(0, "The ME does not support SoLSA");
        register(1, "The ME supports SoLSA");
    }
}
