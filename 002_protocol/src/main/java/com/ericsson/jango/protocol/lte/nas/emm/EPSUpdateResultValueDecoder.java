/*
 * Maps the EPS update result codes 0, 1, 4 and 5 to text. The 3-bit codes 2, 3, 6 and 7 have no
 * entry in this map.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EPSUpdateResultValueDecoder extends ValueMapDecoder
{
    public EPSUpdateResultValueDecoder()
    {
        register(0x0, "TA updated");
        register(0x1, "Combined TA/LA updated");
        register(0x4, "TA updated and ISR activated");
        register(0x5, "Combined TA/LA updated and ISR activated");
    }
}
