/*
 * Names the NACC type values 0 as SI and 1 as PSI, the same split ApplicationContainerNacc
 * branches on.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NaccTypeDecoder extends ValueMapDecoder {
    public NaccTypeDecoder() {
        register(0, "SI");
        register(1, "PSI");
    }
}
