package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This class is responsible for decoding
 * value to "Type of identity"
 */
public class TypeOfIdentityDecoder extends ValueMapDecoder {

    public TypeOfIdentityDecoder() {
        // Only values 0 to 5 are mapped, so any higher value gets no entry.
        register(0, "No Identity");
        register(1, "IMSI");
        register(2, "IMEI");
        register(3, "IMEISV");
        register(4, "TMSI/P-TMSI/m-TMSI");
        register(5, "TMGI and optional MBMS Session Identity");
    }
}
