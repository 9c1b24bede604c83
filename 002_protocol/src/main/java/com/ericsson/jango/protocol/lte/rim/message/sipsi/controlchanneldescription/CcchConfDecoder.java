/*
 * Supplies the labels for the ccchConf field. It pairs raw values 0 to 7 with the number of basic
 * physical channels used for CCCH and whether they are combined with SDCCHs.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class CcchConfDecoder extends ValueMapDecoder {

    public CcchConfDecoder() {
        register(0, "1 basic physical channel used for CCCH, not combined with SDCCHs");
        register(1, "1 basic physical channel used for CCCH, combined with SDCCHs");
        register(2, "2 basic physical channel used for CCCH, not combined with SDCCHs");
        // Values 3, 5 and 7 are registered as reserved, so every value from 0 to 7 has a text.
        register(3, "reserved");
        register(4, "3 basic physical channel used for CCCH, not combined with SDCCHs");
        register(5, "reserved");
        register(6, "4 basic physical channels used for CCCH, not combined with SDCCHs");
        register(7, "reserved");

    }

}
