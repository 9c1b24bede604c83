/*
 * Maps slice/service type values to descriptions, with fixed texts for values 1 to 4.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * IDecoder for SST values.
 *
 */
class SSTDecoder extends ValueMapDecoder {
    // CHECKSTYLE:OFF MagicNumber: Checking is not needed.

    public SSTDecoder() {
        register(0x01, "Slice suitable for the handling of 5G enhanced Mobile Broadband.");
        register(0x02, "Slice suitable for the handling of ultra- reliable low latency communications.");
        register(0x03, "Slice suitable for the handling of massive IoT.");
        register(0x04, "Slice suitable for the handling of V2X services.");

        // Values from 0x05 to 0x08 share one operator-specific text, registered as an interval
        // rather than as one entry per value.
        registerInterval(0x05, 0x08, "Operator-specific");
    }
    // CHECKSTYLE:ON MagicNumber:
}
