// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module LPPA-PDU-Descriptions of 3GPP TS 36.455 (LPPa);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.lppa;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module LPPA-PDU-Descriptions, one nested class each. */
public final class LPPA_PDU_Descriptions {

    private LPPA_PDU_Descriptions() {
    }

    public static class LPPA_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "LPPA-PDU"; } }
}
