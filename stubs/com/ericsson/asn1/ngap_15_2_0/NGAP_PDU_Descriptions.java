// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NGAP-PDU-Descriptions of 3GPP TS 38.413 (NGAP) v15.2.0;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ngap_15_2_0;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module NGAP-PDU-Descriptions, one nested class each. */
public final class NGAP_PDU_Descriptions {

    private NGAP_PDU_Descriptions() {
    }

    public static class NGAP_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "NGAP-PDU"; } }
}
