package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for the radio bearer setup control plane service type.
 */
public class ControlPlaneServiceTypeRadioBearerDecoder extends ValueMapDecoder {

    /**
     * Maps the one-bit flag: 0 means no radio bearer establishment was requested, 1 means it was
     * requested.
     */
    public ControlPlaneServiceTypeRadioBearerDecoder() {
        super();
        register(0x00, "No radio bearer establishment requested");
        register(0x01, "Radio bearer establishment requested");
    }
}
