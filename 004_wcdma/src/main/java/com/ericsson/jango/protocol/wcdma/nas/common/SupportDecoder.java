/*
 * Maps a support flag to text, 0 as not supported and 1 as supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SupportDecoder extends ValueMapDecoder {

    /**
     * Constructor
     */
    public SupportDecoder() {
        super();
        register(0, "not supported");
        register(1, "supported");
    }

}
