// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module X2AP-Ericsson-PDU-Descriptions, an extension of 3GPP TS 36.423 (X2AP) v15.3;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.x2ap_15_3;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module X2AP-Ericsson-PDU-Descriptions, one nested class each. */
public final class X2AP_Ericsson_PDU_Descriptions {

    private X2AP_Ericsson_PDU_Descriptions() {
    }

    public static class X2AP_Ericsson_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "X2AP-Ericsson-PDU"; } }
}
