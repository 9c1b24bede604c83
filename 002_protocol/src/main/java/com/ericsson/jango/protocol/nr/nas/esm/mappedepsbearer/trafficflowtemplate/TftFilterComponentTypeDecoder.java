/*
 * Registers a label for all 256 octet values, so unknown component codes decode as "Reserved"
 * instead of being absent from the map.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TftFilterComponentTypeDecoder extends ValueMapDecoder {

    TftFilterComponentTypeDecoder() {
        for (int byteValue = 0; byteValue < 256; byteValue++) {
            final TftFilterComponentType type = TftFilterComponentType.getByCode(byteValue);
            register(byteValue, type.getName());
        }
    }
}
