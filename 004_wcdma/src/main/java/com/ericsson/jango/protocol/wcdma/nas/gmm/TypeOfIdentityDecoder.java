/*
 * Maps type-of-identity values to text; 0, 1 and the range 5 to 7 all read as IMSI.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfIdentityDecoder extends ValueMapDecoder {
    public TypeOfIdentityDecoder() {
        register(0, "IMSI");
        register(1, "IMSI");
        register(2, "IMEI");
        register(3, "IMEISV");
        register(4, "TMSI");
        registerInterval(5, 7, "IMSI");
    }
}
