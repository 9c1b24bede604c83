/*
 * Maps system identification values to text: 0 names GSM and 4 names UMTS.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SystemIdentificationDecoder extends ValueMapDecoder {

    public SystemIdentificationDecoder() {
        register(0, "SysID for GSM");
        register(4, "SysID for UMTS");
    }
}
