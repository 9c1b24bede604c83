package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation 5GS subscription permanent identifier format's value
 * decoding to string.
 *
 */
public class SupiFormatDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public SupiFormatDecoder() {
        // Only values 0 and 1 are named here.
        register(0, "IMSI");
        register(1, "Network specific identifier");
    }
}
