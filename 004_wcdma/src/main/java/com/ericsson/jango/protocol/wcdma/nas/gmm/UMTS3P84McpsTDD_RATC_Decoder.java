/*
 * Maps the UMTS 3.84 Mcps TDD capability value to text: 0 not supported, 1 supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UMTS3P84McpsTDD_RATC_Decoder extends ValueMapDecoder {

    public UMTS3P84McpsTDD_RATC_Decoder() {
        register(0, "UMTS 3.84 Mcps TDD not supported");
        register(1, "UMTS 3.84 Mcps TDD supported");
    }
}
