/*
 * Maps codes 0 to 3 to labels: code 0 means no additional information, and code 3 is reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PNBClotDecoder extends ValueMapDecoder {
    public PNBClotDecoder() {
        register(0, "no additional information");
        register(1, "control plane CIoT EPS optimization");
        register(2, "user plane CIoT EPS optimization");
        register(3, "reserved");
    }
}
