package com.ericsson.jango.protocol.lte.rim.request;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for PduExtensionType IE fields for RIM and REQUEST
 *
 */
public class PduExtensionTypeRequestDecoder extends ValueMapDecoder {

    /**
     * Values outside 0 to 2 have no registered name.
     */
    public PduExtensionTypeRequestDecoder() {
        register(0, "StopPDU");
        register(1, "SingleReportPDU");
        register(2, "MultipleReportPDU");
    }
}
