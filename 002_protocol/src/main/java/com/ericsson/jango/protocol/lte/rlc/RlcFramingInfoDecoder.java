/*
 * Gives each of the four framing info values a sentence saying whether the data field starts and
 * ends on RLC SDU boundaries.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that handles framing info.
 *
 */
public class RlcFramingInfoDecoder extends ValueMapDecoder {

    public RlcFramingInfoDecoder() {
        // Value 0 means the first and last bytes both match SDU boundaries and 3 means neither
        // does. Values 1 and 2 differ in which end falls inside an SDU: for 1 it is the last byte,
        // and for 2 it is the first.
        register(0,
                "First byte of the Data field corresponds to the first byte of a RLC SDU. "
                        + "Last byte of the Data field corresponds to the last byte of a RLC SDU.");
        register(1,
                "First byte of the Data field corresponds to the first byte of a RLC SDU. "
                        + "Last byte of the Data field does not correspond to the last byte of a RLC SDU.");
        register(2,
                "First byte of the Data field does not correspond to the first byte of a RLC SDU. "
                        + "Last byte of the Data field corresponds to the last byte of a RLC SDU.");
        register(3,
                "First byte of the Data field does not correspond to the first byte of a RLC SDU. "
                        + "Last byte of the Data field does not correspond to the last byte of a RLC SDU.");
    }

}
