package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * POWER_OFFSET <br>
 * Specifies the power offset (POWER OFFSET) in dB, in steps of 2 dB.
 */
public class PowerOffsetDecoder extends ValueMapDecoder implements IDecoder {

    /**
     * Constructor
     */
    public PowerOffsetDecoder() {
        super();
        // Code n maps to 2 × n dB. Only codes 0 to 3 are registered, so the largest offset is 6
        // dB.
        register( 0, "0 dB power offset" );
        register( 1, "2 dB power offset" );
        register( 2, "4 dB power offset" );
        register( 3, "6 dB power offset" );
    }

}
