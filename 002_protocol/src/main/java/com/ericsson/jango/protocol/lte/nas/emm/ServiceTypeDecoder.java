/*
 * Maps service type codes to text: codes 0 to 2 each have their own text, and the interval from 3
 * to 4 reuses the text of code 0. The interval from 8 to 11 reads packet services via S1.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ServiceTypeDecoder extends ValueMapDecoder {
    private static final String MOBILE_ORIGINATING_CS_FALLBACK_OR_1X_CS_FALLBACK = "mobile originating CS fallback or 1xCS fallback";

    public ServiceTypeDecoder() {
        register(0, MOBILE_ORIGINATING_CS_FALLBACK_OR_1X_CS_FALLBACK);
        register(1, "mobile terminating CS fallback or 1xCS fallback");
        register(2, "mobile originating CS fallback emergency call or 1xCS fallback emergency call");
        registerInterval(3, 4, MOBILE_ORIGINATING_CS_FALLBACK_OR_1X_CS_FALLBACK);
        registerInterval(8, 11, "packet services via S1");
    }

}
