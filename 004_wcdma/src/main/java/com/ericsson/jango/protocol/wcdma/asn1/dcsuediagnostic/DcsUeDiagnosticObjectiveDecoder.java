/*
 * Fixes the ASN.1 type for these messages: getMessage ignores msgType and always returns a new,
 * empty DcsUeDiagnosticsInformation, and getAligned answers true to the base decoder.
 */
package com.ericsson.jango.protocol.wcdma.asn1.dcsuediagnostic;

import com.ericsson.asn1.dcsuediagnostics.DcsUeDiagnosticsInformation_definition.DcsUeDiagnosticsInformation;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class DcsUeDiagnosticObjectiveDecoder extends AbstractObjectiveDecoder {

    protected Asn1Type getMessage(String msgType) {
        return new DcsUeDiagnosticsInformation();
    }

    protected boolean getAligned() {
        return true;
    }
}
