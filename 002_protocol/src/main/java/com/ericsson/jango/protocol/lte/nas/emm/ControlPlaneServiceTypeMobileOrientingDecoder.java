/*
 * Maps a three-bit service type value to a direction label. Only 0x1 gives the terminating text,
 * while 0x0 and every value from 0x2 to 0x7 give the originating text.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ControlPlaneServiceTypeMobileOrientingDecoder extends ValueMapDecoder {
    /**
     * Registered for seven of the eight values, so the shared constant keeps their text identical.
     */
    private static final String VALUE_ORIENTING = "mobile originating request";
    private static final String VALUE_TERMINATING = "mobile terminating request";

    public ControlPlaneServiceTypeMobileOrientingDecoder() {
        super();
        register(0x0, VALUE_ORIENTING);
        register(0x1, VALUE_TERMINATING);
        register(0x2, VALUE_ORIENTING);
        register(0x3, VALUE_ORIENTING);
        register(0x4, VALUE_ORIENTING);
        register(0x5, VALUE_ORIENTING);
        register(0x6, VALUE_ORIENTING);
        register(0x7, VALUE_ORIENTING);
    }
}
