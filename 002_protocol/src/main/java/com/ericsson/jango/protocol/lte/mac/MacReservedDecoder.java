/*
 * Gives the reserved field a label of "OK" for the value 0; no other value is registered.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MacReservedDecoder extends ValueMapDecoder {
    public MacReservedDecoder() {
        register(0, "OK");
    }
}
