/*
 * Always decodes into a new NBAP_PDU, ignoring msgType, and tells the base decoder that decoding
 * is aligned by returning true.
 */
package com.ericsson.jango.protocol.wcdma.asn1.nbap;

import com.ericsson.asn1.nbap.NBAP_PDU_Descriptions.NBAP_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class NbapObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(final String msgType) {
        return new NBAP_PDU();
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
