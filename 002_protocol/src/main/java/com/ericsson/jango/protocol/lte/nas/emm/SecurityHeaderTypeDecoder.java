/*
 * Maps security header type codes to text: codes 0 to 4 name the protection levels, codes 5 to 11
 * are unregistered, and codes 12 to 15 all read Service Request.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SecurityHeaderTypeDecoder extends ValueMapDecoder {
    /**
     * A single shared string keeps the text identical for all four Service Request codes.
     */
    private static final String VALUE_SERVICE_REQUEST = "Service Request";

    public SecurityHeaderTypeDecoder() {
        register(0, "Not security protected");
        register(1, "Integrity");
        register(2, "Integrity & ciphered");
        register(3, "Integrity, EPS security context");
        register(4, "Integrity & ciphered, EPS security context");
        register(12, VALUE_SERVICE_REQUEST);
        register(13, VALUE_SERVICE_REQUEST);
        register(14, VALUE_SERVICE_REQUEST);
        register(15, VALUE_SERVICE_REQUEST);
    }

}
