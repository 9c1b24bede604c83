/*
 * Maps coding standard values 0 to 3 to their labels, for use as the decoder of a coding standard
 * field read from a message.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class CodingStandardDecoder extends ValueMapDecoder {
    public CodingStandardDecoder() {
        register(0, "Standardized coding, as described in ITU-T Rec. Q.931");
        register(1, "Reserved for other international standards");
        register(2, "National standard");
        register(3, "Standard defined for the GSM\u00dfPLMNS");
    }
}
