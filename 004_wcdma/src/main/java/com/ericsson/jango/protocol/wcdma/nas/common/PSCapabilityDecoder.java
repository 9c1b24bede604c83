/*
 * Maps the 1-bit PS capability flag of Classmark 2 to text: 0 means not present and 1 means
 * present.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PSCapabilityDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public PSCapabilityDecoder() {
        super();
        register(0, "PS capability not present");
        register(1, "PS capability present");
    }

}
