/*
 * Maps return result problem codes 0 to 2 to names, the same three entries as
 * ReturnResultProblemCodeDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps return result problem values to text.
 */
class ReturnResultDecoder extends ValueMapDecoder {
    public ReturnResultDecoder() {
        register(0, "Unrecognized Invoke ID");
        register(1, "Return Result Unexpected");
        register(2, "Mistyped Parameter");
    }
}
