/*
 * Maps the EPS update type codes to text. Codes 0 to 3 are registered one by one. The interval 4
 * to 5 reuses the label of code 0, and the interval 6 to 7 is marked reserved.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EPSUpdateTypeValueDecoder extends ValueMapDecoder 
{
    private static final String TA_UPDATING = "TA updating";

    public EPSUpdateTypeValueDecoder() 
    {
        register(0x0, TA_UPDATING);
        register(0x1, "Combined TA/LA updating");
        register(0x2, "Combined TA/LA updating with IMSI attach");
        register(0x3, "Periodic updating");
        registerInterval(0x4, 0x5, TA_UPDATING);
        registerInterval(0x6, 0x7, "Reserved");
    }
}
