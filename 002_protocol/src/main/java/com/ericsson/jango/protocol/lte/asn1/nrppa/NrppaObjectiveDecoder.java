/*
 * Binds the shared objective decoder to NRPPa, resolving names through NrppaMessage and returning
 * true from getAligned.
 */
package com.ericsson.jango.protocol.lte.asn1.nrppa;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * NRPPA decoder, based on objective systems decoder.
 */
public class NrppaObjectiveDecoder extends AbstractObjectiveDecoder {

    /**
     * Hands the name lookup entirely to NrppaMessage.getMessage.
     */
    @Override
    protected Asn1Type getMessage(final String message) {
        return NrppaMessage.getMessage(message);
    }

    @Override
    protected boolean getAligned() {
        return true;
    }

}
