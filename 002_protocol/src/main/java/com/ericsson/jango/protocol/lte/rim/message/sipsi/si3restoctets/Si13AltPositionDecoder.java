package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * SI13alt_POSITION <br>
 * This parameter specifies on which BCCH (normal or extended) the SYSTEM INFORMATION TYPE 13alt message is sent.
 *
 */
public class Si13AltPositionDecoder extends ValueMapDecoder implements IDecoder {

    public Si13AltPositionDecoder() {
        super();
        // Only two codes are registered: 0 selects the normal BCCH and 1 the extended BCCH, as in
        // a one-bit field.
        register( 0, "SYSTEM INFORMATION TYPE 13alt message is sent on BCCH Norm;" );
        register( 1, "SYSTEM INFORMATION TYPE 13alt message is sent on BCCH Ext." );
    }
}
