/*
 * Maps return result problem codes 0 to 2 to text; ReturnResultProblemDissector uses it to decode
 * each problem code.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps return result problem codes to text.
 */
class ReturnResultProblemCodeDecoder extends ValueMapDecoder {
    public ReturnResultProblemCodeDecoder() {
        register(0, "Unrecognized Invoke ID");
        register(1, "Return Result Unexpected");
        register(2, "Mistyped Parameter");
    }
}
