package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder of 5GS Update type SMS requested field value.
 *
 */
public class SmsRequestedValueDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public SmsRequestedValueDecoder() {
        // Only 0 and 1 are registered, matching the one-bit field type this decoder is attached
        // to.
        register(0, "SMS over NAS not supported");
        register(1, "SMS over NAS supported");
    }
}
