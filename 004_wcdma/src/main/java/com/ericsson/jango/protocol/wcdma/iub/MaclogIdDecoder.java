/*
 * Maps MAC logical channel ids 0 to 14 to display names: 4 to 10 and 12 are "Undefined", and 13
 * and 14 share one name. The names end in an RLC mode: UM, AM or TM.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MaclogIdDecoder extends ValueMapDecoder {

    public MaclogIdDecoder() {
        register(0, "RRC-DCCH-UM");
        register(1, "RRC-DCCH-AM");
        register(2, "NAS-DCCH-AM-High");
        register(3, "NAS-DCCH-AM-Low");
        register(4, "Undefined");
        register(5, "Undefined");
        register(6, "Undefined");
        register(7, "Undefined");
        register(8, "Undefined");
        register(9, "Undefined");
        register(10, "Undefined");
        register(11, "RRC-CCCH-TM");
        register(12, "Undefined");
        register(13, "RAB-DTCH-AM");
        register(14, "RAB-DTCH-AM");
    }

}
