/*
 * Maps uplink mean throughput codes 0 to 31 to display texts, each rate given in octets per hour.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULMeanThroughputDecoder extends ValueMapDecoder {
    public ULMeanThroughputDecoder() {
        register(0, "Subscribed mean throughput");
        // Codes 1 to 18 follow a repeating 1, 2, 5 pattern, each group of three ten times the one
        // before, e.g. code 4 is 1 000 and code 7 is 10 000.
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
        // Codes 19 to 29 and code 31 all read as best effort, while code 30 alone is reserved.
        registerInterval(19, 29, "Best effort");
        register(30, "Reserved");
        register(31, "Best effort");
    }
}
