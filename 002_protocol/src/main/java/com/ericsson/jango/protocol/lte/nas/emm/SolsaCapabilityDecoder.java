package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Has the same mapping as SoLSADecoder: 0 means not supported, 1 means supported.
 */
class SolsaCapabilityDecoder extends ValueMapDecoder {

    public SolsaCapabilityDecoder() {
        register(0, "The ME does not support SoLSA");
        register(1, "The ME supports SoLSA");
    }
}
