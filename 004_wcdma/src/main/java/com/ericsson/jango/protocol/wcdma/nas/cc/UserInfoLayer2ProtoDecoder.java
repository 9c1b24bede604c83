/*
 * Maps a few layer 2 protocol codes to labels. Only 0x6, 0x8, 0x9, 0xA, 0xC and 0xD are
 * registered, and three of them are marked reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <p>
 * Decode layer 2 protocol value to string.
 * 
 */
class UserInfoLayer2ProtoDecoder extends ValueMapDecoder {

    UserInfoLayer2ProtoDecoder() {

        register(0x6, "reserved: was allocated in earlier phases of the protocol");
        register(0x8, "according to ISO/IEC 6429 [42], codeset 0 (DC1/DC3)");
        register(0x9, "reserved: was allocated but never used in earlier phases of the protocol");
        register(0xA, "videotex profile 1");
        register(0xC, "COPnoFlCt");
        register(0xD, "reserved: was allocated in earlier phases of the protocol");
        
    }
}
