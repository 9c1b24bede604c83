// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module E1AP-Ericsson-PDU-Descriptions, an extension of 3GPP TS 37.483 (E1AP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.e1ap;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module E1AP-Ericsson-PDU-Descriptions, one nested class each. */
public final class E1AP_Ericsson_PDU_Descriptions {

    private E1AP_Ericsson_PDU_Descriptions() {
    }

    public static class E1AP_Ericsson_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "E1AP-Ericsson-PDU"; } }
}
