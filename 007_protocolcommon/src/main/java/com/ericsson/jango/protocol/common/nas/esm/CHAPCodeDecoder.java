/*
 * Maps CHAP code values 1 to 4 to packet types; 0 and the interval from 5 to 0xFF share the
 * unknown-code text.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CHAPCodeDecoder extends ValueMapDecoder {

    public CHAPCodeDecoder() {
        register(0, "Code unknown to Decoder");
        register(1, "Challenge");
        register(2, "Response");
        register(3, "Success");
        register(4, "Failure");
        registerInterval(5, 0xFF, "Code unknown to Decoder");
    }
}
