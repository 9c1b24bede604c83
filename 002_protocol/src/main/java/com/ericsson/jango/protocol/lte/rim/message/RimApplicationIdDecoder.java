/*
 * Names RIM application identities 1 to 5; the containers test the raw value 4, which is
 * registered here as SONTransfer.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RimApplicationIdDecoder extends ValueMapDecoder {
    public RimApplicationIdDecoder() {
        register(1, "NACC");
        register(2, "SI3");
        register(3, "MBMSDataChannel");
        register(4, "SONTransfer");
        register(5, "UTRASI");
    }
}
