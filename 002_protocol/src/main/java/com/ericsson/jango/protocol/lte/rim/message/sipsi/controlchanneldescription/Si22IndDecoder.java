/*
 * Labels the SI22 indicator flag, where 0 means SI22 is not broadcast and 1 means it is broadcast.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Si22IndDecoder extends ValueMapDecoder implements IDecoder {

    public Si22IndDecoder() {
        register(0, "SI22 is not broadcast.");
        register(1, "SI22 is broadcast.");
    }

}
