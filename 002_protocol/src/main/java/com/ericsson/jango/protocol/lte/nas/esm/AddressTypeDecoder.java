/*
 * Maps the raw address-type values 0, 1 and 2 to readable labels through the base class's register
 * calls.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AddressTypeDecoder extends ValueMapDecoder {

    public AddressTypeDecoder() {
        register(0x0, "No IP Info");
        register(0x1, "IPv4");
        register(0x2, "IPv6");
    }
}
