/*
 * Turns connectivity type values 0 and 1 into display text; ConnectivityTypeDissector attaches it
 * to its field.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for ConnectivityType.
 */
public class ConnectivityTypeDecoder extends ValueMapDecoder {

    public ConnectivityTypeDecoder() {
        register(0, "not indicated");
        register(1, "LIPA PDN connection");
    }
}
