/*
 * Maps the 1-bit SoLSA flag of Classmark 2 to text that says whether the ME supports SoLSA.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SoLSADecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public SoLSADecoder() {
        super();
        register(0,"The ME does not support SoLSA");
        register(1,"The ME supports SoLSA");
    }

}
