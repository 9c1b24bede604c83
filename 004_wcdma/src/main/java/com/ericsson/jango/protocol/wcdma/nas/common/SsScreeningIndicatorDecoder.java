/*
 * Maps the 2-bit SS screening indicator of Classmark 2 to text. All four codes give the same text,
 * so the decoded value does not tell them apart.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SsScreeningIndicatorDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public SsScreeningIndicatorDecoder() {
        super();
        register(0, "defined in 3GPP TS 24.080 [24]");
        register(1, "defined in 3GPP TS 24.080 [24]");
        register(2, "defined in 3GPP TS 24.080 [24]");
        register(3, "defined in 3GPP TS 24.080 [24]");
    }

}
