/*
 * Names the P-TMSI type bit: 0 is native and 1 is mapped.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PTMSITypeDecoder extends ValueMapDecoder {
	/**
	 * Constructor
	 */
    public PTMSITypeDecoder() {
        register(0x0, "Native P-TMSI");
        register(0x1, "Mapped P-TMSI");
    }
}
