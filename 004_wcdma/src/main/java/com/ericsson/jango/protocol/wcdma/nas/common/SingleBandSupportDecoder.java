/*
 * Maps band codes 0 to 10 to the band each one reports as supported, with 10 marked reserved.
 * Codes above 10 have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SingleBandSupportDecoder extends ValueMapDecoder {

    
    /**
     * Constructor
     */
    public SingleBandSupportDecoder() {
        super();
        
        register(0, "E-GSM is supported");
        register(1,"P-GSM is supported");
        register(2,"DCS 1800 is supported");
        register(3,"GSM 450 is supported");
        register(4,"GSM 480 is supported");
        register(5,"GSM 850 is supported");
        register(6,"GSM 1900 is supported");
        register(7,"GSM 750 is supported");
        register(8,"GSM 710 is supported");
        register(9,"T-GSM 810 is supported");
        register(10,"reserved");
    }

}
