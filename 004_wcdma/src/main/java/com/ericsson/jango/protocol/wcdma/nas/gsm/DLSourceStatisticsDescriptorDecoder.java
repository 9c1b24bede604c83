/*
 * Maps source statistics descriptor values 0 to 15 to "spare" as one interval.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLSourceStatisticsDescriptorDecoder extends ValueMapDecoder {

    public DLSourceStatisticsDescriptorDecoder() {
        registerInterval(0, 15, "spare");
    }
}
