/*
 * Maps signalling access protocol codes to labels. Single codes are registered one by one, and
 * 0x02 to 0x06 share one label through registerInterval.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for Signalling Access Protpcol in SUpported Code
 *
 */
class SignallingAccProDecoder  extends ValueMapDecoder{
    
    SignallingAccProDecoder(){
       
        register(0x0, "reserved");
        register(0x01, "according to ITU-T Rec. Q.920 [49] and ITU-T Rec. Q.930 [50]");
        registerInterval(0x02, 0x06, "reserved: was allocated in earlier phases of the protoco");
        register(0x07, "reserved");
        
    }
    
}
