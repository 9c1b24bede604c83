/*
 * Maps the four uplink delivery order codes, 0 to 3, to display texts, with 0 standing for the
 * subscribed value and 3 reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULDeliveryOrderDecoder extends ValueMapDecoder {
    public ULDeliveryOrderDecoder() {
        register(0, "Subscribed delivery order");
        register(1, "With delivery order ('yes')");
        register(2, "Without delivery order ('no')");
        register(3, "Reserved");
    }
}
