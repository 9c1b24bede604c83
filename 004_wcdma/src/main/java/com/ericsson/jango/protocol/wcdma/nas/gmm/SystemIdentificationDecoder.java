/*
 * Maps a system identification value to a label; only 0 (GSM) and 4 (UMTS) are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SystemIdentificationDecoder extends ValueMapDecoder {
    public SystemIdentificationDecoder() {
        register(0, "SysID for GSM");
        register(4, "SysID for UMTS");
    }
}
