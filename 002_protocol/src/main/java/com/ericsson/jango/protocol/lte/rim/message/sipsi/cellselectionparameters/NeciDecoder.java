/*
 * Labels the halfRateSupport flag, with 0 meaning new establishment causes are not supported and 1
 * meaning they are.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.cellselectionparameters;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NeciDecoder extends ValueMapDecoder {

    public NeciDecoder() {
        register(0, "New establishment causes are not supported");
        register(1, "New establishment causes are supported");
    }

}
