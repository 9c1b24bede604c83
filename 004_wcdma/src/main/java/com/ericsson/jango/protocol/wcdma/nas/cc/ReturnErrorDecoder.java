/*
 * Maps return error problem codes 0 to 4 to names, the same five entries as
 * ReturnErrorProblemCodeDecoder; other codes have no entry here.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps return error problem values to text.
 */
class ReturnErrorDecoder extends ValueMapDecoder {
    public ReturnErrorDecoder() {
        register(0, "Unrecognized Invoke ID");
        register(1, "Return Error Unexpected");
        register(2, "Unrecognized Error");
        register(3, "Unexpected Error");
        register(4, "Mistyped Parameter");
    }
}
