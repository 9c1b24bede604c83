/*
 * Maps the EPS attach type codes 1, 2, 6 and 7 to text. Any other code has no entry in this map.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EPSAttachTypeValueDecoder extends ValueMapDecoder
{
    public EPSAttachTypeValueDecoder()
    {
        register(0x1, "EPS attach");
        register(0x2, "Combined EPS/IMSI attach");
        register(0x6, "EPS emergency attach");
        register(0x7, "reserved");
    }
}
