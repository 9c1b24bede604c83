/*
 * Maps type-of-attach values 1 to 4 to text; value 0 and anything above 4 have no registered
 * entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TypeOfAttachDecoder extends ValueMapDecoder {
    public TypeOfAttachDecoder() {
        register(1, "GPRS attach");
        register(2, "Not used. This value was allocated in earlier versions of the protocol\r\n" + "(Note1)");
        register(3, "Combined GPRS/IMSI attach");
        register(4, "Emergency attach");
    }
}
