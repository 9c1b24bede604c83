/*
 * Maps a decoded value to text: 0 means not configured for NAS signalling low priority, 1 means
 * configured.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LowPriorityDecoder extends ValueMapDecoder {
    public LowPriorityDecoder() {
        super();
        register(0, "MS is not configured for NAS signalling low priority");
        register(1, "MS is configured for NAS signalling low priority");
    }
}
