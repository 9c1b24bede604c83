package com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * DtxDecoder is the decoder for 2 bits field DTX IND as defined in GSM 04.08
 * Table 10.5.2.3.4.
 */
public class DtxDecoder extends ValueMapDecoder {
    /**
     * DTX IND is defined in bits 5-6.
     */
    public DtxDecoder() {
        // Covers every value a 2 bit field can hold; 3 is mapped to "-".
        register(0, "The MSs may use uplink discontinuous transmission");
        register(1, "The MSs shall use uplink discontinuous transmission");
        register(2, "The MS shall not use uplink discontinuous transmission");
        register(3, "-");
    }
}
