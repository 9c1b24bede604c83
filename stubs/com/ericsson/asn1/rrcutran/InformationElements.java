// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module InformationElements of 3GPP TS 25.331 (UTRAN RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrcutran;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module InformationElements, one nested class each. */
public final class InformationElements {

    private InformationElements() {
    }

    /**
     * None of these classes overrides encode or decode, so decoding a message through one of them
     * keeps none of its content; ASN1C gives each such SEQUENCE its own PER decode and encode.
     */
    public static class GSMCellGroupingList extends Asn1Seq { @Override public String getAsn1TypeName() { return "GSMCellGroupingList"; } }
    public static class MasterInformationBlock extends Asn1Seq { @Override public String getAsn1TypeName() { return "MasterInformationBlock"; } }
    public static class SysInfoType1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType1"; } }
    public static class SysInfoType10 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType10"; } }
    public static class SysInfoType11 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType11"; } }
    public static class SysInfoType11bis extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType11bis"; } }
    public static class SysInfoType11ter extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType11ter"; } }
    public static class SysInfoType12 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType12"; } }
    public static class SysInfoType13 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType13"; } }
    public static class SysInfoType13_1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType13-1"; } }
    public static class SysInfoType13_2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType13-2"; } }
    public static class SysInfoType13_3 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType13-3"; } }
    public static class SysInfoType13_4 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType13-4"; } }
    public static class SysInfoType14 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType14"; } }
    public static class SysInfoType15 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15"; } }
    public static class SysInfoType15_1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-1"; } }
    public static class SysInfoType15_2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-2"; } }
    public static class SysInfoType15_3 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-3"; } }
    public static class SysInfoType15_4 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-4"; } }
    public static class SysInfoType15_5 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-5"; } }
    public static class SysInfoType15_6 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-6"; } }
    public static class SysInfoType15_7 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-7"; } }
    public static class SysInfoType15_8 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15-8"; } }
    public static class SysInfoType15bis extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType15bis"; } }
    public static class SysInfoType16 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType16"; } }
    public static class SysInfoType17 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType17"; } }
    public static class SysInfoType18 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType18"; } }
    public static class SysInfoType19 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType19"; } }
    public static class SysInfoType2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType2"; } }
    public static class SysInfoType20 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType20"; } }
    public static class SysInfoType21 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType21"; } }
    public static class SysInfoType22 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType22"; } }
    public static class SysInfoType23 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType23"; } }
    public static class SysInfoType24 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType24"; } }
    public static class SysInfoType3 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType3"; } }
    public static class SysInfoType4 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType4"; } }
    public static class SysInfoType5 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType5"; } }
    public static class SysInfoType5bis extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType5bis"; } }
    public static class SysInfoType6 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType6"; } }
    public static class SysInfoType7 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType7"; } }
    public static class SysInfoType8 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType8"; } }
    public static class SysInfoType9 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoType9"; } }
    public static class SysInfoTypeSB1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoTypeSB1"; } }
    public static class SysInfoTypeSB2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoTypeSB2"; } }
    public static class SysInfoTypeSB3 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SysInfoTypeSB3"; } }
    public static class UE_CapabilityContainer_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-CapabilityContainer-IEs"; } }
    public static class UE_Positioning_GANSS_Data extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-Positioning-GANSS-Data"; } }
    public static class UE_RadioAccessCapabilityInfo extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-RadioAccessCapabilityInfo"; } }
    public static class UE_RadioAccessCapability_v890ext extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-RadioAccessCapability-v890ext"; } }
    public static class UE_RadioAccessCapability_va60ext extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-RadioAccessCapability-va60ext"; } }
    public static class UL_PhysChCapabilityFDD_r6 extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-PhysChCapabilityFDD-r6"; } }
}
