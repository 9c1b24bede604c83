/*
 * Plugs SABP into the shared objective decoder: each getMessage call returns a new empty SABP_PDU
 * whatever the message text, and getAligned answers true.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sabp;

import com.ericsson.asn1.sabp.SABP_PDU_Descriptions.SABP_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Objective decoder for SABP message
 */
public class SabpObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(String message) {
        return new SABP_PDU();
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
