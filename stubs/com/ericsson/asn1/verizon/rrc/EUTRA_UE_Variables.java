// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module EUTRA-UE-Variables of the Verizon pre-standard LTE/5G RRC;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.verizon.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module EUTRA-UE-Variables, one nested class each. */
public final class EUTRA_UE_Variables {

    private EUTRA_UE_Variables() {
    }

    public static class VarLogMeasConfig_r10 extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarLogMeasConfig-r10"; } }
    public static class VarLogMeasReport_r10 extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarLogMeasReport-r10"; } }
    public static class VarMeasConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarMeasConfig"; } }
    public static class VarMeasReportList extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarMeasReportList"; } }
    public static class VarRLF_Report_r10 extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarRLF-Report-r10"; } }
    public static class VarShortMAC_Input extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarShortMAC-Input"; } }
}
