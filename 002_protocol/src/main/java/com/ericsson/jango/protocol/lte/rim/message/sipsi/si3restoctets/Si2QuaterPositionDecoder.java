package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * SI2quater_POSITION <br>
 * This parameter specifies on which BCCH (normal or extended) the SYSTEM INFORMATION TYPE 2 quater message is sent.
 *
 */
public class Si2QuaterPositionDecoder extends ValueMapDecoder implements IDecoder {

    public Si2QuaterPositionDecoder() {
        super();
        // Only two codes are registered here: 0 means the normal BCCH and 1 the extended BCCH, as
        // in a one-bit field.
        register( 0, "SYSTEM INFORMATION TYPE 2 quater message is sent on BCCH Norm;" );
        register( 1, "SYSTEM INFORMATION TYPE 2 quater message is sent on BCCH Ext." );
    }
}
