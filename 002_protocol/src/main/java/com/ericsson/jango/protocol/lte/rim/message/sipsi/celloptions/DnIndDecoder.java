package com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * DnIndDecoder is the decoder for 1 bit field DN IND as defined in GSM 04.08
 * Table 10.5.2.3.2.
 */
public class DnIndDecoder extends ValueMapDecoder {
    /**
     * DN IND is defined in bit 8.
     */
    public DnIndDecoder() {
        // One bit wide, so 0 and 1 are the only values that can occur.
        register(0, "Dynamic ARFCN mapping is not used by the PLMN");
        register(1, "Dynamic ARFCN mapping is used by the PLMN");
    }
}
