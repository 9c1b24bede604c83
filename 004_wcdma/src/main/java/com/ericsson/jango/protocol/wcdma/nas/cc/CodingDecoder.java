/*
 * Maps the coding value 0 or 1 to its text label; no other values are registered here.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodingDecoder extends ValueMapDecoder {
    CodingDecoder(){
        register(0,"extension of information transfer capability");
        register(1,"other extension of octet 3");
    }

}
