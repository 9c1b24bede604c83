/*
 * Maps the DTMF flag: 1 means DTMF support, and 0 is reserved for earlier protocol versions.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DTMFDecoder extends ValueMapDecoder {
    DTMFDecoder(){
        register(0,"Reserved for earlier versions of the protocol");
        register(1,"The mobile station supports DTMF");
    }

}
