// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module RANAP-PDU-Descriptions of 3GPP TS 25.413 (RANAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ranap;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module RANAP-PDU-Descriptions, one nested class each. */
public final class RANAP_PDU_Descriptions {

    private RANAP_PDU_Descriptions() {
    }

    /**
     * Unlike the generated CHOICE class, this has no alternatives and no decode of its own.
     */
    public static class RANAP_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "RANAP-PDU"; } }
}
