/*
 * Maps uplink residual bit error rate codes 0 to 15 to texts in exponent notation.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULResidualBERDecoder extends ValueMapDecoder {
    public ULResidualBERDecoder() {
        register(0, "Subscribed residual BER");
        // Codes 1 to 9 give the rates in falling order, from 5.00E-02 down to 6.00E-08.
        register(1, "5.00E-02");
        register(2, "1.00E-02");
        register(3, "5.00E-03");
        register(4, "4.00E-03");
        register(5, "1.00E-03");
        register(6, "1.00E-04");
        register(7, "1.00E-05");
        register(8, "1.00E-06");
        register(9, "6.00E-08");
        // Codes 10 to 15 all read as reserved.
        registerInterval(10, 14, "Reserved");
        register(15, "Reserved");
    }
}
