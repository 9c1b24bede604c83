/*
 * Maps the UMTS 1.28 Mcps TDD capability value to text: 0 not supported, 1 supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UMTS1P28McpsTDD_RATC_Decoder extends ValueMapDecoder {

    public UMTS1P28McpsTDD_RATC_Decoder() {
        register(0, "UMTS 1.28 Mcps TDD not supported");
        register(1, "UMTS 1.28 Mcps TDD supported");
    }
}
