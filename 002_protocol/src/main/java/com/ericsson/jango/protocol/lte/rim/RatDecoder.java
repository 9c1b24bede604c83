/*
 * Maps routing address discriminator values 0, 1 and 2 to the GERAN, UTRAN and E-UTRAN names.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decodes RIM RAT
 * 
 */
public class RatDecoder extends ValueMapDecoder {

    public RatDecoder() {
        register(0, "GERAN");
        register(1, "UTRAN");
        register(2, "E-UTRAN");
    }

}
