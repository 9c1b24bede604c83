/*
 * Maps connection element values 0 to 3 to transparent, non transparent (RLP), or one of the two
 * mixed preferences.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ConnectionElementDecoder extends ValueMapDecoder {
    ConnectionElementDecoder(){
        register(0,"transparent");
        register(1,"non transparent (RLP)");
        register(2,"both, transparent preferred");
        register(3,"both, non transparent preferred");
    }

}
