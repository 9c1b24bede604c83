/*
 * Maps the one-bit E field to text whose meaning depends on the operation code. For the create-new
 * code it says whether a parameters list is included. For any other code it says whether the
 * parameters extend or replace the list given earlier.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.decode.ValueMapDecoder;

import java.util.Objects;

class EpsEBitDecoder extends ValueMapDecoder {

    EpsEBitDecoder(int operationCode) {
        // Both ints are boxed and compared by value, so this is a plain code equality test.
        if (Objects.equals(operationCode, OperationCode.CREATE_NEW.getCode())) {
            register(0, "parameters list is not included");
            register(1, "parameters list is included");
        } else {
            register(0, "extension of previously provided parameters list");
            register(1, "replacement of all previously provided parameters list");
        }
    }

}
