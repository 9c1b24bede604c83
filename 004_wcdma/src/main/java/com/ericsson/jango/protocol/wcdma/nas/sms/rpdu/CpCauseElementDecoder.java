/*
 * Maps CP cause values to their text. CpCauseElementDissector attaches this decoder to a 7-bit
 * field, so every registered key falls within 0 to 127.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * CP Cause Element Decoder
 *
 */
class CpCauseElementDecoder extends ValueMapDecoder {
    
    /**
     * Creates a new CpCauseElementDecoder
     */
    public CpCauseElementDecoder() {
         /* Cause Value */
        register(17, "Network failure");
        register(22, "Congestion");
        register(81, "Invalid Transaction Identifier value");
        register(95, "Semantically incorrect message");
        register(96, "Invalid mandatory information");
        register(97, "Message type non-existent or not implemented");
        register(98, "Message not compatible with the short message protocol state");
        register(99, "Information element non-existent or not implemented");
        // Values that fall between these keys are not registered here, and how they are shown is
        // left to ValueMapDecoder.
        register(111, "Protocol error, unspecified");
    }
}
