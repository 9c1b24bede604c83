/*
 * Maps the PS-domain SMS capability bit to text: 0 means no mobile terminated point to point SMS
 * support and 1 means support.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SmCapabilitiesViaGprsChannelsDecoder extends ValueMapDecoder {

    public SmCapabilitiesViaGprsChannelsDecoder() {
        register(0, "Mobile station does not support mobile terminated point to point SMS via PS domain");
        register(1, "Mobile station supports mobile terminated point to point SMS via PS domain");
    }
}
