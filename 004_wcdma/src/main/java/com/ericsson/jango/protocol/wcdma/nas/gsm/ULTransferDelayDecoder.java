/*
 * Maps uplink transfer delay codes 0 to 63 to millisecond texts using three linear scales.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULTransferDelayDecoder extends ValueMapDecoder {
    public ULTransferDelayDecoder() {
        register(0, "Subscribed transfer delay");

        // Codes 1 to 15 read as ten times the code, e.g. code 15 gives 150 ms.
        for (int i = 1; i < 16; i++) {
            register(i, i * 10 + " ms");
        }

        // 200 ms upwards in 50 ms steps
        for (int i = 16; i < 32; i++) {
            // Code 20, for example, gives 200 + 4*50 = 400 ms.
            register(i, 200 + (i - 16) * 50 + " ms");
        }

        // 1000 ms upwards in 100 ms steps
        for (int i = 32; i < 63; i++) {
            // The last code, 62, gives 1000 + 30*100 = 4000 ms.
            register(i, 1000 + (i - 32) * 100 + " ms");
        }

        register(63, "Reserved");
    }
}
