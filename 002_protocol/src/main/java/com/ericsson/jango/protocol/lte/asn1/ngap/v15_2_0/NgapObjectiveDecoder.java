/*
 * Adapts the shared objective decoder to NGAP by resolving message names through this package's
 * NgapMessage and returning true from getAligned.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap.v15_2_0;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * NGAP decoder, based on objective systems decoder.
 */
public class NgapObjectiveDecoder extends AbstractObjectiveDecoder {

    /**
     * Unknown names decode as a full NGAP PDU.
     */
    @Override
    protected Asn1Type getMessage(final String message) {
        return NgapMessage.getMessage(message);
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
