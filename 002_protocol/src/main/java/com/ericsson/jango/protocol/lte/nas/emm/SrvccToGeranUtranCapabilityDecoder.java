package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps a 1-bit flag for SRVCC to GERAN/UTRAN: 0 means not supported, 1 means supported.
 */
class SrvccToGeranUtranCapabilityDecoder extends ValueMapDecoder {

    public SrvccToGeranUtranCapabilityDecoder() {
        register(0, "SRVCC from UTRAN HSPA or E-UTRAN to GERAN/UTRAN not supported");
        register(1, "SRVCC from UTRAN HSPA or E-UTRAN to GERAN/UTRAN supported");
    }
}
