// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NR-InterNodeDefinitions of 3GPP TS 38.331 (NR RRC) v15.2.1;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nrrrc_15_2_1;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NR-InterNodeDefinitions, one nested class each. */
public final class NR_InterNodeDefinitions {

    private NR_InterNodeDefinitions() {
    }

    public static class CG_Config extends Asn1Seq { @Override public String getAsn1TypeName() { return "CG-Config"; } }
    public static class CG_ConfigInfo extends Asn1Seq { @Override public String getAsn1TypeName() { return "CG-ConfigInfo"; } }
    public static class HandoverPreparationInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverPreparationInformation"; } }
}
