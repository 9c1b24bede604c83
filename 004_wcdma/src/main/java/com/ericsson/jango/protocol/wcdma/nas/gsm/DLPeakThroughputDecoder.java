/*
 * Maps peak throughput codes to rates that double from 1 000 octet/s at code 1 to 256 000 octet/s
 * at code 9; the 10–14 interval repeats the top rate, and 0 and 15 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLPeakThroughputDecoder extends ValueMapDecoder {

    public DLPeakThroughputDecoder() {
        register(0, "Reserved");
        register(1, "Up to 1 000 octet/s");
        register(2, "Up to 2 000 octet/s");
        register(3, "Up to 4 000 octet/s");
        register(4, "Up to 8 000 octet/s");
        register(5, "Up to 16 000 octet/s");
        register(6, "Up to 32 000 octet/s");
        register(7, "Up to 64 000 octet/s");
        register(8, "Up to 128 000 octet/s");
        register(9, "Up to 256 000 octet/s");
        registerInterval(10, 14, "Up to 256 000 octet/s");
        register(15, "Reserved");
    }
}
