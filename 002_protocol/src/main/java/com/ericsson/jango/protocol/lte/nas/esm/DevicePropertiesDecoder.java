/*
 * Maps device properties values 0 and 1 to text saying whether the MS is configured for NAS
 * signalling low priority.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for device properties data.
 */
public class DevicePropertiesDecoder extends ValueMapDecoder {

    public DevicePropertiesDecoder() {
        register(0, "MS is not configured for NAS signalling low priority");
        register(1, "MS is configured for NAS signalling low priority");
    }
}
