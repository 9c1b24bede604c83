/*
 * Names every value a 3-bit RP message type indicator can take, 0 through 7, with UL and DL as
 * separate entries. MessageTypeIndicatorDissector attaches a new instance to each indicator field
 * it creates.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Message Type Indicator Decoder
 *
 */
class MessageTypeIndicatorDecoder extends ValueMapDecoder {
    
    /**
     * Creates a new MessageTypeIndicatorDecoder
     */
    public MessageTypeIndicatorDecoder() {
        register(0, "RP-DATA(UL)");
        register(1, "RP-DATA(DL)");
        register(2, "RP-ACK(UL)");
        register(3, "RP-ACK(DL)");
        register(4, "RP-ERROR(UL)");
        register(5, "RP-ERROR(DL)");
        register(6, "RP-SMMA");
        register(7, "reserved");
    }

}
