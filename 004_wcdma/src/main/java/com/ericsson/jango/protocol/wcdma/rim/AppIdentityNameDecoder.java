/*
 * Names the RIM Application Identity octet for codes 1 to 5; this class registers no name for any
 * other code.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AppIdentityNameDecoder extends ValueMapDecoder {

    public AppIdentityNameDecoder() {
        register(1, "NACC");
        register(2, "SI3");
        register(3, "MBMS data channel");
        register(4, "SON Transfer");
        register(5, "UTRA SI");
    }
}
