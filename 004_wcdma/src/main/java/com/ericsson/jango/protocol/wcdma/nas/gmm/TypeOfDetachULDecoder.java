/*
 * Maps uplink detach type values to text; 0 and the range 3 to 7 both read as combined GPRS/IMSI
 * detach.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TypeOfDetachULDecoder extends ValueMapDecoder {

    public TypeOfDetachULDecoder() {
        register(0, "Combined GPRS/IMSI detach");
        register(1, "GPRS detach");
        register(2, "IMSI detach");
        registerInterval(3, 7, "Combined GPRS/IMSI detach");
    }
}
