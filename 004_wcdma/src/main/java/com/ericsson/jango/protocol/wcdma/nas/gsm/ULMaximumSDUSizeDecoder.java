/*
 * Maps uplink maximum SDU size codes to display texts: a ten-octet scale, three fixed larger
 * sizes, then reserved codes.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULMaximumSDUSizeDecoder extends ValueMapDecoder {
    public ULMaximumSDUSizeDecoder() {
        register(0, "Subscribed maximum SDU size");
        // Codes 1 to 150 read as ten times the code, e.g. code 15 gives "150 octets" and code 150
        // gives "1500 octets".
        for (int i = 1; i < 151; i++) {
            register(i, i * 10 + " octets");
        }
        register(151, "1502 octets");
        register(152, "1510 octets");
        register(153, "1520 octets");
        registerInterval(154, 254, "reserved");
        register(255, "Reserved");
    }
}
