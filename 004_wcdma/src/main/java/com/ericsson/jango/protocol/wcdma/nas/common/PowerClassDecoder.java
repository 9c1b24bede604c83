/*
 * Maps power class codes 0 to 3 to text: 0 is reserved, and 1, 2 and 3 become E1, E2 and E3.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PowerClassDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public PowerClassDecoder() {
        super();
        register(0,"reserved");
        register(1,"E1");
        register(2,"E2");
        register(3,"E3");
    }

}
