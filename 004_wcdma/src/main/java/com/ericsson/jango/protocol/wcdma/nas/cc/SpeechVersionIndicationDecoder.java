package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for Speech version in Selected Codec
 *
 */
class SpeechVersionIndicationDecoder extends ValueMapDecoder{
    
    /**
     * Codes 0x3, 0x9 to 0xa and 0xc to 0xe are deliberately unregistered as reserved.
     */
    SpeechVersionIndicationDecoder(){
        
        register(0x00, "GSM full rate speech version 1");
        register(0x01, "GSM half rate speech version 1");
        register(0x02, "GSM full rate speech version 2");
        // 0x3 ----  Reserved 
        register(0x04, "GSM full rate speech version 3");
        register(0x05, "GSM half rate speech version 3");
        register(0x06, "GSM full rate speech version 4");
        register(0x7, "GSM half rate speech version 4");
        register(0x8, "GSM full rate speech version 5");
        // (1001) to (1010) ---  Reserved for future GSM speech versions
        register(0xb, "GSM half rate speech version 6");
        // (1100) to (1110) ---  Reserved for future GSM speech versions
        register(0xf, "no speech version supported for GERAN");
        
    }
    
}
