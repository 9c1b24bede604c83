/*
 * Maps 0 and 1 to whether data compression is not allowed or allowed.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CompressDecoder extends ValueMapDecoder {
    CompressDecoder(){
        register(0,"data compression not possible/allowed");
        register(1,"data compression possible/allowed");
    }

}
