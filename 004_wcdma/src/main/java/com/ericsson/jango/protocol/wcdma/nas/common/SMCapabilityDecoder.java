/*
 * Maps the 1-bit SM capability of Classmark 2 to text that says whether mobile terminated point to
 * point SMS is supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SMCapabilityDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public SMCapabilityDecoder() {
        super();
        register(0, "Mobile station does not support mobile terminated point to point SMS");
        register(1, "Mobile station supports mobile terminated point to point SMS");
    }

}
