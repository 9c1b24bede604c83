package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This class is responsible for decoding
 * value to "UCS2 treatment"
 */
class UCS2TreatmentDecoder extends ValueMapDecoder {

    /**
     * Only values 0 and 1 are mapped, which matches a single-bit field.
     */
    public UCS2TreatmentDecoder() {
        register(0, "the ME has a preference for the default alphabet over UCS2");
        register(1, "the ME has no preference between the use of the default alphabet and the use of UCS2");
    }
}
