// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NBIOT-RRC-Definitions of 3GPP TS 36.331 (LTE RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NBIOT-RRC-Definitions, one nested class each. */
public final class NBIOT_RRC_Definitions {

    private NBIOT_RRC_Definitions() {
    }

    /**
     * Only type names are given; the generated classes also carry component fields and their own
     * decode and encode.
     */
    public static class BCCH_BCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH-Message-NB"; } }
    public static class BCCH_DL_SCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-DL-SCH-Message-NB"; } }
    public static class DL_CCCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-CCCH-Message-NB"; } }
    public static class DL_DCCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-DCCH-Message-NB"; } }
    public static class PCCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "PCCH-Message-NB"; } }
    public static class SystemInformationBlockType1_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType1-NB"; } }
    public static class UECapabilityInformation_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityInformation-NB"; } }
    public static class UL_CCCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-CCCH-Message-NB"; } }
    public static class UL_DCCH_Message_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-DCCH-Message-NB"; } }
}
