/*
 * Supplies the shared decoder with RRC UTRAN message objects created by name through
 * RrcUtranMessage, and reports unaligned decoding.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class RrcUtranObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage( String message ) {
        return RrcUtranMessage.getMessage( message );
    }

    @Override
    protected boolean getAligned() {
        return false;
    }
}
