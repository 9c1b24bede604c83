/*
 * Registers display text for every byte value 0 to 255. Codes 1 to 5 get their identifier text,
 * and 0 and 6 to 255 all show "Not supported identifier".
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *  Decoder for Parameter Identifier.
 */
class EpsParameterIdentifierDecoder extends ValueMapDecoder {

    EpsParameterIdentifierDecoder() {
        for (int byteValue = 0; byteValue < 256; byteValue++) {
            EpsParameterIdentifier identifier = EpsParameterIdentifier.getByCode(byteValue);
            register(byteValue, identifier.toString());
        }
    }


}
