// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module Class-definitions of 3GPP TS 25.331 (UTRAN RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrcutran;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module Class-definitions, one nested class each. */
public final class Class_definitions {

    private Class_definitions() {
    }

    /**
     * Only type names are given; the generated classes also carry component fields and their own
     * decode and encode methods, which here fall to Asn1Seq.
     */
    public static class BCCH_BCH2_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH2-Message"; } }
    public static class BCCH_BCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH-Message"; } }
    public static class BCCH_FACH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-FACH-Message"; } }
    public static class DL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-CCCH-Message"; } }
    public static class DL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-DCCH-Message"; } }
    public static class DL_SHCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-SHCCH-Message"; } }
    public static class MCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "MCCH-Message"; } }
    public static class MSCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "MSCH-Message"; } }
    public static class PCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "PCCH-Message"; } }
    public static class UL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-CCCH-Message"; } }
    public static class UL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-DCCH-Message"; } }
    public static class UL_SHCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-SHCCH-Message"; } }
}
