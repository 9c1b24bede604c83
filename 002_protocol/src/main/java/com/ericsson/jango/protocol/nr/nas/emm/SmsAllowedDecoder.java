package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder of 5GS Registration result SMS allowed information element's field
 * value.
 *
 */
public class SmsAllowedDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public SmsAllowedDecoder() {
        // Only the values 0 and 1 are registered, matching a one-bit flag.
        register(0, "SMS over NAS not allowed");
        register(1, "SMS over NAS allowed");
    }
}
