/*
 * Maps mean throughput codes to octet-per-hour text that rises in a 1, 2, 5 pattern from 100 up to
 * 50 000 000 octet/h. An interval labelled best effort starts at 18 and runs to 29, code 30 is
 * reserved and code 31 is best effort.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLMeanThroughputDecoder extends ValueMapDecoder {

    public DLMeanThroughputDecoder() {
        register(0, "Reserved");
        register(1, "100 octet/h");
        register(2, "200 octet/h");
        register(3, "500 octet/h");
        register(4, "1 000 octet/h");
        register(5, "2 000 octet/h");
        register(6, "5 000 octet/h");
        register(7, "10 000 octet/h");
        register(8, "20 000 octet/h");
        register(9, "50 000 octet/h");
        register(10, "100 000 octet/h");
        register(11, "200 000 octet/h");
        register(12, "500 000 octet/h");
        register(13, "1 000 000 octet/h");
        register(14, "2 000 000 octet/h");
        register(15, "5 000 000 octet/h");
        register(16, "10 000 000 octet/h");
        register(17, "20 000 000 octet/h");
        register(18, "50 000 000 octet/h");
        registerInterval(18, 29, "Best effort");
        register(30, "Reserved");
        register(31, "Best effort");
    }
}
