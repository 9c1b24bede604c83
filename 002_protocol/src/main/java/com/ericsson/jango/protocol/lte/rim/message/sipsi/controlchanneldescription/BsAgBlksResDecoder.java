/*
 * Labels the bsAgBlksRes field with two value ranges, each tied to a CCCH-CONF setting, rather
 * than with one text per value.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class BsAgBlksResDecoder extends ValueMapDecoder {

    public BsAgBlksResDecoder() {
        registerInterval(0, 2, "if CCCH-CONF = \"001\"");
        registerInterval(0, 7, "for other values of CCCH-CONF");
    }

}
