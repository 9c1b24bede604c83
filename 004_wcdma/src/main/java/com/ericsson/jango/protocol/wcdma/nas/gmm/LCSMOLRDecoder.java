/*
 * Maps the LCS-MOLR flag to text: 0 means not supported via the PS domain and 1 means supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LCSMOLRDecoder extends ValueMapDecoder {
    public LCSMOLRDecoder() {
        register(0, "LCS-MOLR via PS domain not supported");
        register(1, "LCS-MOLR via PS domain supported");
    }
}
