package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * DL GTP and PDP transfer delay decoder
 */
class DLTransferDelayDecoder extends ValueMapDecoder {

    public DLTransferDelayDecoder() {
        // Values between 0 and 15: ((10 x n) milliseconds)
        this.register(0x0, "Reserved");
        for (int i = 0x1; i < 0x10; i++) {
            // Step of 10 ms for codes 1 to 15, so 0x1 gives "10 ms" and 0xF gives "150 ms".
            this.register(i, (i * 10) + " ms");
        }

        // Values between 16 and 31: (200 + (50 x (n - 16)) milliseconds)
        for (int i = 0x10; i < 0x20; i++) {
            // Step of 50 ms from 200, so 0x10 gives "200 ms" and 0x1F gives "950 ms".
            this.register(i, (200 + (i - 0x10) * 50) + " ms");
        }

        // Values between 32 and 62: (1000 + (100 x (n - 32)) milliseconds)
        for (int i = 0x20; i < 0x3F; i++) {
            // Step of 100 ms from 1000, so 0x20 gives "1000 ms" and 0x3E gives "4000 ms"; the
            // bound excludes 0x3F, which is registered as reserved below.
            this.register(i, (1000 + (i - 0x20) * 100) + " ms");
        }

        // Value 63: Reserved
        this.register(0x3F, "Reserved");
    }
}
