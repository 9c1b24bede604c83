/*
 * Builds a value-to-label table covering every QCI octet from 0 through 255. Standard codes read
 * "QCI", gaps read "Spare", 128 to 254 are operator-specific and 255 is reserved.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.message.MessageContext;

class QciDecoder extends ValueMapDecoder {

    private static final String DIRECTION = "direction";
    private static final String UPLINK = "UL";
    private static final String DEFAULT_QCI = "QCI";
    private static final String SPARE = "Spare";


    QciDecoder(final MessageContext context) {
        registerZeroValue(context);
        registerInterval(1, 9, DEFAULT_QCI);
        registerInterval(10, 64, SPARE);
        registerInterval(65, 67, DEFAULT_QCI);
        register(68, SPARE);
        registerInterval(69, 70, DEFAULT_QCI);
        registerInterval(71, 74, SPARE);
        register(75, DEFAULT_QCI);
        registerInterval(76, 78, SPARE);
        registerInterval(79, 80, DEFAULT_QCI);
        register(81, SPARE);
        registerInterval(82, 85, DEFAULT_QCI);
        registerInterval(86, 127, SPARE);
        registerInterval(128, 254, "Operator-specific QCI");
        register(255, "Reserved");
    }

    /**
     * Only value 0 depends on the message. When the context "direction" equals "UL" it reads "no
     * QCI requested"; any other direction, or none, gives "Reserved". A decoder therefore labels 0
     * according to the context it was built with.
     */
    private void registerZeroValue(final MessageContext context) {
        if (UPLINK.equals(context.get(DIRECTION))) {
            register(0, "no QCI requested");
        } else {
            register(0, "Reserved");
        }
    }
}
