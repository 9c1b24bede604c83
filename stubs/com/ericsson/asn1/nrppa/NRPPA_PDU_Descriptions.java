// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NRPPA-PDU-Descriptions of 3GPP TS 38.455 (NRPPa);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nrppa;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module NRPPA-PDU-Descriptions, one nested class each. */
public final class NRPPA_PDU_Descriptions {

    private NRPPA_PDU_Descriptions() {
    }

    public static class NRPPA_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "NRPPA-PDU"; } }
}
