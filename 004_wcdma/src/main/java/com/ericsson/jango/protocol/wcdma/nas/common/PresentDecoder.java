/*
 * Maps a presence flag to text, 0 as not present and 1 as present.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PresentDecoder extends ValueMapDecoder {


    /**
     * Constructor
     */
    public PresentDecoder() {
        super();
        register(0,"not present");
        register(1,"present");
    }

}
