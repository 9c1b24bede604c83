/*
 * Maps the 3-bit GPRS timer unit code to its unit text.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class GprsTimerUnitDecoder extends ValueMapDecoder {

    private static final String ONE_MINUTE = "1 minute";

    public GprsTimerUnitDecoder() {
        register(0, "2 seconds");
        register(1, ONE_MINUTE);
        register(2, "decihours");
        // Codes 3 to 6 all read as one minute, the same text as code 1.
        registerInterval(3, 6, ONE_MINUTE);
        register(7, "timer deactivated");
    }

}
