package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This class is responsible for decoding
 * the value to "Type of detach"
 */
public class TypeOfDetachULDecoder extends ValueMapDecoder {

    public TypeOfDetachULDecoder() {

        // Value 0 has no entry, so it falls outside the map.
        register(1, "EPS detach");
        register(2, "IMSI detach");
        // Values 4 and 5 decode the same as 3.
        registerInterval(3, 5, "combined EPS/IMSI detach");
        registerInterval(6, 7, "reserved");
    }
}
