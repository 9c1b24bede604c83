/*
 * Maps the 5GMM type of identity code to its name for display, covering the eight codes 0 to 7,
 * with 0 meaning no identity.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * 5GMM Type of identity binary to string decoder.
 *
 */
public class TypeOfIdentityDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public TypeOfIdentityDecoder() {
        register(0, "No identity");
        register(1, "SUCI");
        register(2, "5G-GUTI");
        register(3, "IMEI");
        register(4, "5G-S-TMSI");
        register(5, "IMEISV");
        register(6, "MAC address");
        register(7, "EUI-64");
    }
}
