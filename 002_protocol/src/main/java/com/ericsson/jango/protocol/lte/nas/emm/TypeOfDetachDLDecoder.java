package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This class is responsible for decoding
 * the value to "Type of detach" (downlink)
 */
public class TypeOfDetachDLDecoder extends ValueMapDecoder {

    private static final String RE_ATTACH_NOT_REQUIRED = "re-attach not required";

    public TypeOfDetachDLDecoder() {

        // Values 4 and 5 are mapped by interval below, and they decode to the same text as 2.
        register((0x01), "re-attach required");
        register((0x02), RE_ATTACH_NOT_REQUIRED);
        register((0x03), "IMSI detach");
        // registerInterval covers both ends, so this entry maps 4 and 5.
        registerInterval(4, 5, RE_ATTACH_NOT_REQUIRED);
        registerInterval(6, 7, "reserved");
    }
}
