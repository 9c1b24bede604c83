/*
 * Maps screening indicator codes 0 to 3 to text; the constructor is package-private, so only code
 * in this package can create one.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps screening indicator values to text.
 */
public class ScreeningIndicatorDecoder extends ValueMapDecoder {
    /**
     * Codes 0 to 2 are user-provided variants and 3 is network provided; any other value has no
     * entry here.
     */
    ScreeningIndicatorDecoder() {
        register(0x00, "User-provided, not screened");
        register(0x01, "User-provided, verified and passed");
        register(0x02, "User-provided, verified and failed");
        register(0x03, "Network provided");
    }
}
