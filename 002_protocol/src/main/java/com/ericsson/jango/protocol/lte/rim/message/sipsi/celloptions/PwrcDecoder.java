package com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * PwrcDecoder is the decoder for 1 bit field PWRC as defined in GSM 04.08 Table
 * 10.5.2.3.3.
 */
public class PwrcDecoder extends ValueMapDecoder {
    /**
     * PWRC is defined in bit 7.
     */
    public PwrcDecoder() {
        // One bit wide, so both values it can hold are registered.
        register(0, "PWRC is not set");
        register(1, "PWRC is set");
    }
}
