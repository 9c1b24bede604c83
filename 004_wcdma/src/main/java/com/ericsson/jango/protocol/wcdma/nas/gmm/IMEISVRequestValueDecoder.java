/*
 * Maps the IMEISV request value to text: 1 means requested, while 0 and every value from 2 through
 * 7 read as not requested.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IMEISVRequestValueDecoder extends ValueMapDecoder{
    public IMEISVRequestValueDecoder(){
        register(0, "IMEISV not requested");
        register(1, "IMEISV requested");
        registerInterval(2, 7, "IMEISV not requested");
    }
}
