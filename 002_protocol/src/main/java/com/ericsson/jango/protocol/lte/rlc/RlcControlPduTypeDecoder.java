/*
 * Labels control PDU type values: 0 is a status PDU and 1 through 7 are reserved.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RlcControlPduTypeDecoder extends ValueMapDecoder {

    public RlcControlPduTypeDecoder() {
        register(0, "Status PDU");
        registerInterval(1, 7, "Reserved");
    }
}
