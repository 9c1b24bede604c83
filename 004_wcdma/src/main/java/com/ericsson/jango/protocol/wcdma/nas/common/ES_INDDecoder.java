/*
 * Maps the one-bit ES IND flag to text saying whether Controlled Early Classmark Sending is
 * implemented in the MS.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ES_INDDecoder extends ValueMapDecoder {

    public ES_INDDecoder() {
        register(0, "\"Controlled Early Classmark Sending\" option is not implemented in the MS");
        register(1, "\"Controlled Early Classmark Sending\" option is implemented in the MS");
    }
}
