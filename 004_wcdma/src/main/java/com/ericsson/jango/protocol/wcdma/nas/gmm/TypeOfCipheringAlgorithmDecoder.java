/*
 * Maps ciphering algorithm values to text: 0 means ciphering is not used, and each value 1 to 7
 * names the GEA algorithm with that number.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfCipheringAlgorithmDecoder extends ValueMapDecoder {
    public TypeOfCipheringAlgorithmDecoder() {
        register(0, "ciphering not used");
        register(1, "GEA/1");
        register(2, "GEA/2");
        register(3, "GEA/3");
        register(4, "GEA/4");
        register(5, "GEA/5");
        register(6, "GEA/6");
        register(7, "GEA/7");

    }

}
