/*
 * Labels the attach and detach field of the control channel description. A value of 0 means MSs
 * may not apply IMSI attach and detach, and 1 means they shall.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AttDecoder extends ValueMapDecoder implements IDecoder {

    public AttDecoder() {
        register(0, "MSs in the cell are not allowed to apply IMSI attach and detach procedure.");
        register(1, "MSs in the cell shall apply IMSI attach and detach procedure.");
    }

}
