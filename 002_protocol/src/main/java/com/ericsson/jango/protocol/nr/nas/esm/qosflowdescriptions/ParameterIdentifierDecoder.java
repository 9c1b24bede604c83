/*
 * Registers a label for all 256 octet values: 1 to 7 get their identifier text, and every other
 * value reads "Not supported identifier".
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ParameterIdentifierDecoder extends ValueMapDecoder {

    ParameterIdentifierDecoder() {
        for (int byteValue = 0; byteValue < (1 << 8); byteValue++) {
            ParameterIdentifier identifier = ParameterIdentifier.getByCode(byteValue);
            register(byteValue, identifier.toString());
        }
    }
}
