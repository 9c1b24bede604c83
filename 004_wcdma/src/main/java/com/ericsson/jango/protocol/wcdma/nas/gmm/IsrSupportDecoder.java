/*
 * Maps the ISR support flag to text: 0 for no ISR support and 1 for ISR support.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IsrSupportDecoder extends ValueMapDecoder {
    public IsrSupportDecoder() {
        register(0, "The MS does not support ISR");
        register(1, "The MS supports ISR");
    }
}
