/*
 * Maps the TMSI flag bit to text: 0 means no valid TMSI and 1 means a valid one.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TMSIFlagDecoder extends ValueMapDecoder {

    public TMSIFlagDecoder() {
        register(0, "no valid TMSI available");
        register(1, "valid TMSI available");
    }
}
