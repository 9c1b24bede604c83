/*
 * Maps routing rule operation codes 0x01 to 0x04 to display names, with 0x04 registered as
 * Reserved rather than as an operation.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class OperationCodeDecoder extends ValueMapDecoder {

    /**
     * Constructs and will initialize the decoder.
     */
    public OperationCodeDecoder() {
        register(0x01, "Create routing rule");
        register(0x02, "Delete routing rule");
        register(0x03, "Replace existing routing rule");
        register(0x04, "Reserved");
    }

}
