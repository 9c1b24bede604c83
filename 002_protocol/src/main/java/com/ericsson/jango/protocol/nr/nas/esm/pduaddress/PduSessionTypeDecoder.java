package com.ericsson.jango.protocol.nr.nas.esm.pduaddress;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Converts the session type to a human readable form.
 */
class PduSessionTypeDecoder extends ValueMapDecoder {

    /**
     * The constructor.
     */
    PduSessionTypeDecoder() {

        // Only value 1 to 3 are real session types; PduAddressDissector matches the output of this
        // decoder by its text.
        register(0, "reserved");
        register(1, "IPv4");
        register(2, "IPv6");
        register(3, "IPv4v6");

        // This covers the rest of the 3-bit range, so every possible value decodes.
        registerInterval(4, 7, "reserved");
    }
}
