/*
 * Maps return error problem codes 0 to 4 to text; ReturnErrorProblemDissector uses it for the code
 * under each return error problem element.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps return error problem codes to text.
 */
class ReturnErrorProblemCodeDecoder extends ValueMapDecoder {
    public ReturnErrorProblemCodeDecoder() {
        register(0, "Unrecognized Invoke ID");
        register(1, "Return Error Unexpected");
        register(2, "Unrecognized Error");
        register(3, "Unexpected Error");
        register(4, "Mistyped Parameter");
    }
}
