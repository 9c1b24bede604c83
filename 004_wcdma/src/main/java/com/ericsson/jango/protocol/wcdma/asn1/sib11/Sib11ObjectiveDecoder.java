/*
 * Plugs Sib11NcellInfo into the shared objective decoder: getMessage ignores its argument and
 * returns a new empty Sib11NcellInfo on each call, and getAligned answers true.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sib11;

import com.ericsson.asn1.sib11.SIB11NCellInfo.Sib11NcellInfo;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Objective decoder for Sib11NcellInfo message
 */
public class Sib11ObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(String message) {
        return new Sib11NcellInfo();
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
