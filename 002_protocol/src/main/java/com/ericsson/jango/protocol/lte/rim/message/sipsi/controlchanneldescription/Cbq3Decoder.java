/*
 * Labels the cellBarQualify3 field with its four Iu mode values, 0 to 3.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Cbq3Decoder extends ValueMapDecoder implements IDecoder {

    public Cbq3Decoder() {
        register(0, "Iu mode not supported");
        register(1, "Iu mode capable MSs barred");
        register(2, "Iu mode supported, cell not barred");
        // Value 3 is still registered even though its text says the network shall not use it, so a
        // received 3 decodes to this text.
        register(3, "Iu mode supported, cell not barred. The network shall not use this value.");
    }

}
