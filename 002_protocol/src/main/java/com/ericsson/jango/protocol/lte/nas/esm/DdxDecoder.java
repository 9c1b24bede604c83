/*
 * Maps DDX values 0 through 3 to display text about whether further uplink or downlink
 * transmissions are expected after uplink data, with 3 marked reserved.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for DDX data.
 */
class DdxDecoder extends ValueMapDecoder {

    public DdxDecoder() {
        register(0, "No information available");
        register(1, "No further uplink or downlink data transmission subsequent to the uplink data transmission is expected");
        register(2, "Only a single downlink data transmission and no further uplink data transmission subsequent to the uplink data transmission is expected");
        register(3, "reserved");
    }
}
