/*
 * Gives the shared ASN.1 decoder a new 15.2.1 message object for each name through
 * NrRrcMessage.getMessage, and returns false from getAligned.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class NrRrcObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(final String message) {
        return NrRrcMessage.getMessage(message);
    }

    @Override
    protected boolean getAligned() {
        return false;
    }

}
