/*
 * Maps uplink SDU error ratio codes 0 to 15 to ratio texts.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULSDUErrorRatioDecoder extends ValueMapDecoder {
    public ULSDUErrorRatioDecoder() {
        register(0, "Subscribed SDU error ratio");
        // The texts write powers of ten as "10-n", so "1*10-2" stands for one in a hundred.
        register(1, "1*10-2");
        register(2, "7*10-3");
        register(3, "1*10-3");
        register(4, "1*10-4");
        register(5, "1*10-5");
        register(6, "1*10-6");
        register(7, "1*10-1");
        // Codes 8 to 15 are reserved.
        registerInterval(8, 14, "reserved.");
        register(15, "Reserved");
    }
}
