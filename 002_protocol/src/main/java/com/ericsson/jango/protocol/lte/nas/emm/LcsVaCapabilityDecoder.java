/*
 * Maps the PS domain location request notification capability to text: 0 means not supported, 1
 * means supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LcsVaCapabilityDecoder extends ValueMapDecoder {
    public LcsVaCapabilityDecoder() {
        register(0, "location request notification via PS domain not supported");
        register(1, "location request notification via PS domain supported");
    }
}
