/*
 * Decoder whose message lookup delegates to S1apMessage, so unknown names decode as S1AP PDUs, and
 * which reports the aligned encoding by returning true.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class S1apObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(String message) {
        return S1apMessage.getMessage(message);
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
