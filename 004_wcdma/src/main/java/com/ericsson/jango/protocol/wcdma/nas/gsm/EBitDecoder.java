/*
 * Maps 0 and 1 to text saying whether a parameters list is included.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EBitDecoder extends ValueMapDecoder {

    public EBitDecoder() {
        this.register(0x0, "parameters list is not included");
        this.register(0x1, "parameters list is included");
    }
}
