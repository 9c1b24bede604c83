/*
 * Maps the integrity algorithm values 0 to 7 to 5G integrity protection algorithm names.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class IntegrityProtectionAlgorithmDecoder extends ValueMapDecoder {
    public IntegrityProtectionAlgorithmDecoder() {

        // Value 0 is the null algorithm, which gives no integrity protection; values 1 to 3 carry
        // the 128 prefix.
        register(0, "5G integrity algorithm 5G-IA0 (null integrity protection algorithm)");
        register(1, "5G integrity algorithm 128-5G-IA1");
        register(2, "5G integrity algorithm 128-5G-IA2");
        register(3, "5G integrity algorithm 128-5G-IA3");
        register(4, "5G integrity algorithm 5G-IA4");
        register(5, "5G integrity algorithm 5G-IA5");
        register(6, "5G integrity algorithm 5G-IA6");
        register(7, "5G integrity algorithm 5G-IA7");
    }
}
