/*
 * Maps PDU extension type values 0 to 4 to their PDU names, from StopPDU for 0 to EndPDU for 4.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PduExtensionTypeMessageDecoder extends ValueMapDecoder {

    public PduExtensionTypeMessageDecoder() {
        register(0, "StopPDU");
        register(1, "SingleReportPDU");
        register(2, "InitialMultipleReportPDU");
        register(3, "MultipleReportPDU");
        register(4, "EndPDU");
    }

}
