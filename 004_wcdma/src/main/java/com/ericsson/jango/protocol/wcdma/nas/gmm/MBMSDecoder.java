/*
 * Maps the MBMS flag to text: 0 for not supported and 1 for supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MBMSDecoder extends ValueMapDecoder {
    public MBMSDecoder() {
        register(0, "MBMS not supported");
        register(1, "MBMS supported");
    }
}
