/*
 * Maps coding standard values 0 to 3 to labels; it differs from CodingStandardDecoder in the texts
 * given for 1 and 3.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodingStandardinLLCDecoder extends ValueMapDecoder {
    public CodingStandardinLLCDecoder() {
        register(0, "ITU-T standardized coding");
        register(1, "ISO/IEC Standard");
        register(2, "National standard");
        register(3, "Standard defined for the network (either public or private) present on the network side of the interface");
    }
}
