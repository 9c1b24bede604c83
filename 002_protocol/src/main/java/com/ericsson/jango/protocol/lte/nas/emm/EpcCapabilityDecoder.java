/*
 * Maps the flag value 0 to "EPC not supported" and 1 to "EPC supported".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EpcCapabilityDecoder extends ValueMapDecoder {
    public EpcCapabilityDecoder() {
        register(0, "EPC not supported");
        register(1, "EPC supported");
    }
}
