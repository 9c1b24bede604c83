/*
 * Maps UTRA SI cause values 0 to 2 to their text; no other value has registered text.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class UtraSiCauseDecoder extends ValueMapDecoder {

    public UtraSiCauseDecoder() {
        register(0, "Semantically incorrect PDU");
        register(1, "Invalid mandatory information");
        register(2, "Missing mandatory IE");
    }

}
