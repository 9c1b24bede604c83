/*
 * Maps the EPS attach result values 1 and 2 to readable text through the base value-map decoder.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EPSAttachResultDecoder extends ValueMapDecoder
{
    /**
     * Create EPS Attach Result Decoder.
     */
    public EPSAttachResultDecoder()
    {
        register(1, "EPS only");
        register(2, "combined EPS/IMSI attach");
    }
}
