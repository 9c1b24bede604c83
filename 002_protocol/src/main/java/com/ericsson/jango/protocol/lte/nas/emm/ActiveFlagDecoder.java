/*
 * Registers texts for values 0 and 1 saying whether bearer establishment was requested.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ActiveFlagDecoder extends ValueMapDecoder {

    public ActiveFlagDecoder() {
        register(0, "No bearer establishment requested");
        register(1, "Bearer establishment requested");
    }

}
