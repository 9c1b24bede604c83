/*
 * Maps acknowledgement flag 0 to NoACKRequested and 1 to ACKRequested.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AckDecoder extends ValueMapDecoder {
    public AckDecoder() {
        register(0, "NoACKRequested");
        register(1, "ACKRequested");
    }

}
