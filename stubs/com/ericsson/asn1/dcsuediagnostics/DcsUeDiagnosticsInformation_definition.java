// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module DcsUeDiagnosticsInformation-definition of the WCDMA DCS UE diagnostics information;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.dcsuediagnostics;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module DcsUeDiagnosticsInformation-definition, one nested class each. */
public final class DcsUeDiagnosticsInformation_definition {

    private DcsUeDiagnosticsInformation_definition() {
    }

    public static class DcsUeDiagnosticsInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "DcsUeDiagnosticsInformation"; } }
}
