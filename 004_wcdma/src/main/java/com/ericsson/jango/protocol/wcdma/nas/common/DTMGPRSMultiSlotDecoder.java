package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * GPRS multislot class for a mobile station supporting DTM.
 */
class DTMGPRSMultiSlotDecoder extends ValueMapDecoder {

    /**
     * Two bits; 0 is unused and 1 to 3 select multislot classes 5, 9 and 11.
     */
    public DTMGPRSMultiSlotDecoder() {
        register(0, "unused");
        register(1, "class 5 supported");
        register(2, "class 9 supported");
        register(3, "class 11 supported");
    }

}
