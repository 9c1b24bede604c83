// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NBAP-PDU-Descriptions of 3GPP TS 25.433 (NBAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nbap;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module NBAP-PDU-Descriptions, one nested class each. */
public final class NBAP_PDU_Descriptions {

    private NBAP_PDU_Descriptions() {
    }

    public static class NBAP_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "NBAP-PDU"; } }
}
