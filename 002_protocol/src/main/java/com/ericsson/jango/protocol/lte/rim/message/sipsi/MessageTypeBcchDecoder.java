/*
 * Maps each BCCH message type code to its name by registering every MessageTypeBcchEnum constant,
 * so a decoded message type octet of 0x1b shows as systemInformationType3.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MessageTypeBcchDecoder extends ValueMapDecoder {


    public MessageTypeBcchDecoder() {
        final MessageTypeBcchEnum[] messageTypeEnums = MessageTypeBcchEnum.values();
        for(final MessageTypeBcchEnum messageTypeEnum: messageTypeEnums) {
            this.register(messageTypeEnum.getType(), messageTypeEnum.getName());
        }
    }
}
