/*
 * Maps each OperationCode's numeric code to its toString text, so decoded values print as constant
 * names.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OperationCodeDecoder extends ValueMapDecoder {

    OperationCodeDecoder() {
        for (OperationCode operation : OperationCode.values()) {
            register(operation.getCode(), operation.toString());
        }
    }
}
