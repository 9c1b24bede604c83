package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <p>
 * Decode layer 1 protocol value to string.
 * 
 */
class UserInfoLayer1ProtoDecoder extends ValueMapDecoder {

    UserInfoLayer1ProtoDecoder() {
        // Every 4-bit value from 0x0 to 0xF has a label.
        register(0x0, "default layer 1 protocol");
        registerInterval(0x1, 0xF, "reserved");
    }
}
