/*
 * Maps the 3-bit PDU session type value to a name. Codes 0 and 6 have no entry.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PduSessionTypeDecoder extends ValueMapDecoder {
    public PduSessionTypeDecoder() {
        register(1,"IPv4");
        register(2,"IPv6");
        register(3,"Ipv4v6");
        register(4,"Unstructured");
        register(5,"Ethernet");
        register(7,"reserved");

    }
}
