/*
 * Maps the one-bit LTE positioning protocol capability to text: 0 is not supported and 1 is
 * supported.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class LppValueDecoder extends ValueMapDecoder
{
    public LppValueDecoder() {
        
        register(0, "not supported");
        register(1, "supported");
    }
}
