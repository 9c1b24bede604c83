/*
 * Labels the mscRelease flag, with 0 for an MSC of Release '98 or older and 1 for Release '99
 * onwards.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MscrDecoder extends ValueMapDecoder implements IDecoder {

    public MscrDecoder() {
        register(0, "MSC is Release '98 or older");
        register(1, "MSC is Release '99 onwards");
    }

}
