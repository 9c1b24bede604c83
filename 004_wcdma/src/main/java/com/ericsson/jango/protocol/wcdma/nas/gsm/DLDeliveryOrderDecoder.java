/*
 * Maps delivery-order values 0 to 3 to text; only 1 and 2 carry meanings.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLDeliveryOrderDecoder extends ValueMapDecoder {

    public DLDeliveryOrderDecoder() {
        register(0, "Reserved");
        register(1, "With delivery order ('yes')");
        register(2, "Without delivery order ('no')");
        register(3, "Reserved");
    }
}
