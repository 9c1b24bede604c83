/*
 * Maps the 3-bit RF power capability of Classmark 2 to text, with codes 0 to 4 giving class 1 to
 * 5.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RFPowerCapabilityDecoder extends ValueMapDecoder {

    /**
     * Constructor
     */
    public RFPowerCapabilityDecoder() {
        super();
        register(0, "class 1");
        register(1, "class 2");
        register(2, "class 3");
        register(3, "class 4");
        register(4, "class 5");
        // Codes 5 and 6 have no entry.
        register(7, "RF Power capability is irrelevant in this information element");
    }
}
