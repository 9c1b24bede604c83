package com.ericsson.jango.protocol.lte.rim.message.sipsi.celloptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * RadioLinkTimeoutDecoder is the decoder for 4 bits field Radio Link Timeout as
 * defined in GSM 04.08 Table 10.5.2.3.5.
 */
public class RadioLinkTimeoutDecoder extends ValueMapDecoder {
    /**
     * Radio Link Timeout is defined in bits 1-4.
     */
    public RadioLinkTimeoutDecoder() {
        // Maps the 4 bit value n to the text for 4 * (n + 1), so 0 gives "4" and 15 gives "64".
        // All sixteen values are covered, so none is left unmapped.
        register(0, "4");
        register(1, "8");
        register(2, "12");
        register(3, "16");
        register(4, "20");
        register(5, "24");
        register(6, "28");
        register(7, "32");
        register(8, "36");
        register(9, "40");
        register(10, "44");
        register(11, "48");
        register(12, "52");
        register(13, "56");
        register(14, "60");
        register(15, "64");
    }
}
