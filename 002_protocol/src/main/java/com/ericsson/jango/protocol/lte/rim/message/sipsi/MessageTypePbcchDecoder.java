/*
 * Maps each PBCCH packet system information type code to its name by registering every
 * MessageTypePbcchEnum constant, so 0x31 shows as packetSystemInformationType1.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MessageTypePbcchDecoder extends ValueMapDecoder {

    public MessageTypePbcchDecoder() {
        final MessageTypePbcchEnum[] messageTypeEnums = MessageTypePbcchEnum.values();
        for(final MessageTypePbcchEnum messageTypeEnum: messageTypeEnums) {
            this.register(messageTypeEnum.getType(), messageTypeEnum.getName());
        }
    }

}
