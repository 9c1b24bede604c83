/*
 * Maps an ISR support value to text: 0 means not supported, 1 means supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IsrSupportDecoder extends ValueMapDecoder {
    public IsrSupportDecoder() {
        register(0, "The mobile station does not support ISR");
        register(1, "The mobile station supports ISR");
    }
}
