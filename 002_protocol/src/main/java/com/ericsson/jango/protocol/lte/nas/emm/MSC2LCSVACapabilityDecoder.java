/*
 * Maps the CS domain location request notification capability to text: 0 means not supported, 1
 * means supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MSC2LCSVACapabilityDecoder extends ValueMapDecoder {
    public MSC2LCSVACapabilityDecoder() {
        register(0, "location request notification via CS domain not supported");
        register(1, "location request notification via CS domain supported");
    }
}
