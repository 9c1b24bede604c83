/*
 * Maps maximum SDU size codes to octet counts; a few fixed sizes follow the linear range, and the
 * rest are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLMaximumSDUSizeDecoder extends ValueMapDecoder {

    public DLMaximumSDUSizeDecoder() {
        register(0, "Reserved");

        // Codes 1 to 150 are linear, for example 150 gives "1500 octets".
        for (int i = 1; i < 151; ++i) {
            register(i, i * 10 + " octets");
        }

        register(151, "1502 octets");
        register(152, "1510 octets");
        register(153, "1520 octets");
        registerInterval(154, 254, "reserved");
        register(255, "Reserved");
    }
}
