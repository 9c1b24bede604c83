/*
 * Maps integrity algorithm values 0 to 3 to the GIA names registered below; other values have no
 * entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfIntegrityAlgorithmDecoder extends ValueMapDecoder {
    public TypeOfIntegrityAlgorithmDecoder() {

        register(0, "GIA/4");
        register(1, "GIA/5");
        register(2, "GIA/6");
        register(3, "GIA/7");

    }

}
