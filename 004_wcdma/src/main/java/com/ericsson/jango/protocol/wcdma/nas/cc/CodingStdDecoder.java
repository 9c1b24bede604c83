/*
 * Maps a coding standard value of 0 or 1 to its label.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodingStdDecoder extends ValueMapDecoder {
    CodingStdDecoder(){
        register(0,"GSM standardized coding");
        register(1,"reserved");
    }

}
