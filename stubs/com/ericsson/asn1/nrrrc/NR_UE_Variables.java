// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NR-UE-Variables of 3GPP TS 38.331 (NR RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nrrrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NR-UE-Variables, one nested class each. */
public final class NR_UE_Variables {

    private NR_UE_Variables() {
    }

    public static class VarMeasConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarMeasConfig"; } }
    public static class VarMeasReportList extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarMeasReportList"; } }
    public static class VarPendingRNA_Update extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarPendingRNA-Update"; } }
    public static class VarResumeMAC_Input extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarResumeMAC-Input"; } }
    public static class VarShortMAC_Input extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarShortMAC-Input"; } }
}
