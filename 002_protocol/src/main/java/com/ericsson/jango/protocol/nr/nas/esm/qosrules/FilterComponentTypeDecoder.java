/*
 * Labels all 256 values of the 8-bit component type field, and gives the reserved text to codes
 * with no listed type.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FilterComponentTypeDecoder extends ValueMapDecoder {

    FilterComponentTypeDecoder() {
        for (int byteValue = 0; byteValue < 256; ++byteValue) {
            final ComponentType type = ComponentType.getByCode(byteValue);
            this.register(byteValue, type.toString());
        }
    }
}
