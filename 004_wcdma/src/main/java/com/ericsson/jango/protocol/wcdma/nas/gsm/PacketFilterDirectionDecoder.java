package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for Packet filter Direction
 * 
 * @see ValueMapDecoder
 * 
 * 
 */
public class PacketFilterDirectionDecoder extends ValueMapDecoder {

    /**
     * Constructor that registers the direction values and description for
     * packet filter.
     */
    public PacketFilterDirectionDecoder() {
        // Four values fill a 2-bit range, 0 to 3; value 3 covers both directions.
        register(0x00, "pre Rel-7 TFT filter");
        register(0x01, "downlink only");
        register(0x02, "uplink only");
        register(0x03, "bidirectional");
    }
}
