/*
 * Registers a label for each value 0 through 7 naming the EPS integrity algorithm it selects, so a
 * decoded integrity algorithm field can be shown as readable text rather than a bare number.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class IntegrityProtectionAlgorithmDecoder extends ValueMapDecoder {
    public IntegrityProtectionAlgorithmDecoder() {
        register(0, "EPS integrity algorithm EIA0");
        register(1, "EPS integrity algorithm 128-EIA1");
        register(2, "EPS integrity algorithm 128-EIA2");
        register(3, "EPS integrity algorithm 128-EIA3");
        register(4, "EPS integrity algorithm EIA4");
        register(5, "EPS integrity algorithm EIA5");
        register(6, "EPS integrity algorithm EIA6");
        register(7, "EPS integrity algorithm EIA7");
    }
}
