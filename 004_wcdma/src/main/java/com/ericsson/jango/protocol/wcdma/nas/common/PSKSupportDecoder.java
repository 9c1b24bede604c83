/*
 * Maps PSK support values to text: 0 means downlink only and 1 means uplink and downlink.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PSKSupportDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public PSKSupportDecoder() {
        super();
        register(0, "downlink only");
        register(1, "uplink and downlink");
    }

}
