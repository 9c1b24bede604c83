/*
 * Maps the version value 1 to the text "Version 1"; no other value is registered.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RimVersionDecoder extends ValueMapDecoder {

    public RimVersionDecoder() {
        register(1, "Version 1");
    }

}
