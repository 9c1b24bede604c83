/*
 * Maps uplink source statistics descriptor codes 0 to 15 to texts, where only code 1 means speech
 * and every other code reads unknown.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULSourceStatisticsDescriptorDecoder extends ValueMapDecoder {
    public ULSourceStatisticsDescriptorDecoder() {
        register(0, "unknown");
        register(1, "speech");
        registerInterval(2, 15, "unknown");
    }
}
