/*
 * Maps Signal element values to readable labels through ValueMapDecoder's register table, one
 * label per listed code.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for value in Signal IE
 *
 */
class SignalValueDecoder extends ValueMapDecoder{

        /**
         * Codes 0x0 to 0x8 each name a tone being switched on; 0x3f and 0x4f are the only other
         * codes listed.
         */
        SignalValueDecoder() {
        
            register(0x0, "dial tone on");
            register(0x1, "ring back tone on");
            register(0x2, "intercept tone on");
            register(0x3, "network congestion tone on");
            register(0x4, "busy tone on");
            register(0x5, "confirm tone on");
            register(0x6, "answer tone on");
            register(0x7, "call waiting tone on");
            register(0x8, "off-hook warning tone on");
            register(0x3f, "tones off");
            register(0x4f, "alerting off");
    }
        
}
