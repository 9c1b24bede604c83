// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module M3AP-PDU-Descriptions of 3GPP TS 36.444 (M3AP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.m3ap;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module M3AP-PDU-Descriptions, one nested class each. */
public final class M3AP_PDU_Descriptions {

    private M3AP_PDU_Descriptions() {
    }

    public static class M3AP_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "M3AP-PDU"; } }
}
