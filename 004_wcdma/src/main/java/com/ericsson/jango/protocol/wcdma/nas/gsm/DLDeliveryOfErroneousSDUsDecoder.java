/*
 * Maps delivery-of-erroneous-SDUs values 0 to 7 to text; 1 to 3 carry meanings, the 4–6 interval
 * and the ends are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLDeliveryOfErroneousSDUsDecoder extends ValueMapDecoder {

    public DLDeliveryOfErroneousSDUsDecoder() {
        register(0, "Reserved");
        register(1, "No detect ('-')");
        register(2, "Erroneous SDUs are delivered ('yes')");
        register(3, "Erroneous SDUs are not delivered ('no')");
        registerInterval(4, 6, "reserved.");
        register(7, "Reserved");
    }
}
