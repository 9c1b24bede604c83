/*
 * Names the individual bits of a capability bit field: the constructor registers seventeen
 * single-bit keys, bits 0 through 16, each with a feature label.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GcpBitsDecoder extends ValueMapDecoder {
    public GcpBitsDecoder() {
        register(1, "CPM DL");
        // Each key is exactly one set bit, e.g. 1 << 4 = 16 and 1 << 16 = 65536, so a combined
        // mask such as 3 (bits 0 and 1) has no entry of its own.
        register(1 << 1, "CPM UL");
        register(1 << 2, "EUL 2ms TTI");
        register(1 << 3, "Flexible PDU Format");
        register(1 << 4, "64 QAM");
        register(1 << 5, "AMR-NB MM/MR");
        register(1 << 6, "AMR-NB MM/SR");
        register(1 << 7, "MIMO");
        register(1 << 8, "SRBonHS");
        register(1 << 9, "SRBonEUL");
        register(1 << 10, "Multi-Carrier");
        register(1 << 11, "High Speed Downlink for FACH");
        register(1 << 12, "CPC for battery");
        register(1 << 13, "Dual-Band HSDPA Multi-Carrier");
        register(1 << 14, "Battery Efficiency");
        register(1 << 15, "Improved Layer2 Support");
        register(1 << 16, "unknown");
    }
}
