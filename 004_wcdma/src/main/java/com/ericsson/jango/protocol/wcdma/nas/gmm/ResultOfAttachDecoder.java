package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps the 3-bit attach result; only 1 and 3 are defined, and every other code up to 7 is
 * reserved.
 */
public class ResultOfAttachDecoder extends ValueMapDecoder {

    /**
     * Creates a decoder. Registers all the values to their appropriate names.
     */
    public ResultOfAttachDecoder() {
        register(0, "reserved");
        register(1, "GPRS only attached");
        register(2, "reserved");
        register(3, "Combined GPRS/IMSI attached");
        registerInterval(4, 7, "reserved");
    }
}
