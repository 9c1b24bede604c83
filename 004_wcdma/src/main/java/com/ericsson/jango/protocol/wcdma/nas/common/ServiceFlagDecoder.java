/*
 * Maps a service flag to its service name, 0 as VBS and 1 as VGCS.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ServiceFlagDecoder extends ValueMapDecoder {

    
    /**
     * Constructor.
     */
    public ServiceFlagDecoder() {
        super();
        register(0, "VBS");
        register(1, "VGCS");
    }

}
