package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps a 1-bit flag: 0 is the phase 1 default, 1 is ellipsis and phase 2 capability.
 */
class SsScreeningIndicatorDecoder extends ValueMapDecoder {

    public SsScreeningIndicatorDecoder() {
        register(0, "default value of phase 1");
        register(1, "capability of handling of ellipsis notation and phase 2 error handling");
    }
}
