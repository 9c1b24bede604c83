/*
 * Tells the shared ASN.1 decoder base which top-level type and which alignment to use for RNSAP.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rnsap;

import com.ericsson.asn1.rnsap.RNSAP_PDU_Descriptions.RNSAP_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * RNSAP PDU ASN.1 decoder.
 */
public class RnsapObjectiveDecoder extends AbstractObjectiveDecoder {
    @Override
    protected Asn1Type getMessage(final String messageName) {
        // The name is not used, so every message decodes as an RNSAP_PDU.
        return new RNSAP_PDU();
    }

    @Override
    protected boolean getAligned() {
        // The value is fixed, so the aligned encoding is always assumed.
        return true;
    }
}
