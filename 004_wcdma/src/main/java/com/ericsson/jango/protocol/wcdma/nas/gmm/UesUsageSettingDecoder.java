/*
 * Maps the UE usage setting value to text: 0 voice centric, 1 data centric.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UesUsageSettingDecoder extends ValueMapDecoder {

    public UesUsageSettingDecoder() {
        register(0, "Voice centric");
        register(1, "Data centric");
    }
}
