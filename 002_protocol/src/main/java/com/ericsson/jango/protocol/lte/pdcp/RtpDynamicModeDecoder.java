package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * A Decoder class for the dynamicMode field.
 */
public class RtpDynamicModeDecoder extends ValueMapDecoder implements IDecoder {

    /**
     * This method implements the decoding for the dynamicMode field.
     */
    public RtpDynamicModeDecoder() {
        // The codes are 0 to 3; a value outside this map is left to the ValueMapDecoder's unmapped
        // handling.
        register(0, "Reserved");
        register(1, "Unidirectional");
        register(2, "Optimistic");
        register(3, "Reliable");
    }
}
