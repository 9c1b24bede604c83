/*
 * Maps the location request notification capability flag to text: 0 when not supported via the PS
 * domain and 1 when supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LcsVaCapabilityDecoder extends ValueMapDecoder {
    public LcsVaCapabilityDecoder() {
        register(0, "location request notification via PS domain not supported");
        register(1, "location request notification via PS domain supported");
    }
}
