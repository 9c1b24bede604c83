/*
 * Maps the one-bit TMSI flag to text telling whether a valid TMSI is available.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TMSIFlagDecoder extends ValueMapDecoder {
    public TMSIFlagDecoder() {
        register(0, "no valid TMSI available");
        register(1, "valid TMSI available");
    }
}
