/*
 * Maps the IMS voice over PS indicator to text for values 0 and 1. The text for 1 contains a CR LF
 * line break in the middle of the message.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IMSVoPSDecoder extends ValueMapDecoder{
        
    public IMSVoPSDecoder(){
        register(0, "IMS voice over PS session in Iu mode and A/Gb mode not supported");
        register(1, "IMS voice over PS session supported in Iu mode, but not supported in\r\n" +
                "A/Gb mode");
    }
}
