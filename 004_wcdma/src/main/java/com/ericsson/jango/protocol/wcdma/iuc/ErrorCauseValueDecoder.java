/*
 * Maps error cause codes to text. The registered codes run from 0 to 49 with gaps, for example 10
 * to 15 and 17 are not registered.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ErrorCauseValueDecoder extends ValueMapDecoder {

    public ErrorCauseValueDecoder() {
        register(0, "CRC error of frame header");
        register(1, "CRC error of frame payload");
        register(2, "Unexpected frame number");
        register(3, "Frame loss");
        register(4, "PDU type unknown");
        register(5, "Unknown procedure");
        register(6, "Unknown reserved value");
        register(7, "Unknown field");
        register(8, "Frame too short");
        register(9, "Missing fields");
        register(16, "Unexpected PDU type");
        register(18, "Unexpected procedure");
        register(19, "Unexpected RFCI");
        register(20, "Unexpected value");
        // Codes 42 to 49 are failure causes for initialisation, rate control, error events, time
        // alignment and mode version.
        register(42, "Initialisation failure");
        register(43, "Initialisation failure (network error, timer expiry)");
        register(44, "Initialisation failure (Iu UP function error, repeated NACK)");
        register(45, "Rate control failure");
        register(46, "Error event failure");
        register(47, "Time Alignment not supported");
        register(48, "Requested Time Alignment not possible");
        register(49, "Iu UP Mode version not supported");
    }

}
