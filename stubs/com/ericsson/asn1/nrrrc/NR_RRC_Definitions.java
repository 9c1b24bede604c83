// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NR-RRC-Definitions of 3GPP TS 38.331 (NR RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nrrrc;

import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

/** The types of module NR-RRC-Definitions, one nested class each. */
public final class NR_RRC_Definitions {

    private NR_RRC_Definitions() {
    }

    /**
     * BCCH-BCH-Message is a SEQUENCE with one component, message, but this stub class and the
     * other SEQUENCE classes here declare no component fields, so their values carry none of the
     * content that the generated classes expose as public fields.
     */
    public static class BCCH_BCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH-Message"; } }
    public static class BCCH_DL_SCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-DL-SCH-Message"; } }
    public static class BWP_DownlinkCommon extends Asn1Seq { @Override public String getAsn1TypeName() { return "BWP-DownlinkCommon"; } }
    public static class BWP_UplinkCommon extends Asn1Seq { @Override public String getAsn1TypeName() { return "BWP-UplinkCommon"; } }
    public static class CellGroupConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "CellGroupConfig"; } }
    public static class DL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-CCCH-Message"; } }
    public static class DL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-DCCH-Message"; } }
    public static class DRX_Config extends Asn1Seq { @Override public String getAsn1TypeName() { return "DRX-Config"; } }
    /**
     * FreqBandList is a SEQUENCE OF FreqBandInformation in TS 38.331, yet this stub extends
     * Asn1Seq and has no elements array, unlike the SEQUENCE OF stub
     * UE_CapabilityRAT_ContainerList below.
     */
    public static class FreqBandList extends Asn1Seq { @Override public String getAsn1TypeName() { return "FreqBandList"; } }
    public static class MCGFailureInformation_r16 extends Asn1Seq { @Override public String getAsn1TypeName() { return "MCGFailureInformation-r16"; } }
    public static class MIB extends Asn1Seq { @Override public String getAsn1TypeName() { return "MIB"; } }
    public static class MeasConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasConfig"; } }
    public static class MeasGapConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasGapConfig"; } }
    public static class MeasGapSharingConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasGapSharingConfig"; } }
    /**
     * MeasResultList2NR is likewise a SEQUENCE OF MeasResult2NR in TS 38.331, but it is stubbed as
     * an Asn1Seq without an elements array.
     */
    public static class MeasResultList2NR extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasResultList2NR"; } }
    public static class MeasResultSCG_Failure extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasResultSCG-Failure"; } }
    /** ENUMERATED MobilityFromNRCommand-IEs-targetRAT-Type. */
    public static class MobilityFromNRCommand_IEs_targetRAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"eutra", "utra-fdd-v1610", "spare2", "spare1"};
        public MobilityFromNRCommand_IEs_targetRAT_Type() { super(IDENTIFIERS); }
        private MobilityFromNRCommand_IEs_targetRAT_Type(int value) { this(); this.value = value; }
        public static MobilityFromNRCommand_IEs_targetRAT_Type eutra() { return new MobilityFromNRCommand_IEs_targetRAT_Type(0); }
        @Override public String getAsn1TypeName() { return "MobilityFromNRCommand-IEs-targetRAT-Type"; }
    }
    public static class OverheatingAssistance extends Asn1Seq { @Override public String getAsn1TypeName() { return "OverheatingAssistance"; } }
    public static class PCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "PCCH-Message"; } }
    /** ENUMERATED RAT-Type. */
    public static class RAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"nr", "eutra-nr", "eutra", "utra-fdd-v1610"};
        public RAT_Type() { super(IDENTIFIERS); }
        private RAT_Type(int value) { this(); this.value = value; }
        public static RAT_Type nr() { return new RAT_Type(0); }
        public static RAT_Type eutra_nr() { return new RAT_Type(1); }
        public static RAT_Type eutra() { return new RAT_Type(2); }
        @Override public String getAsn1TypeName() { return "RAT-Type"; }
    }
    public static class RRCReconfiguration extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCReconfiguration"; } }
    public static class RRCReconfigurationComplete extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCReconfigurationComplete"; } }
    public static class RadioBearerConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "RadioBearerConfig"; } }
    public static class SIB1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB1"; } }
    public static class SIB2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB2"; } }
    public static class SIB4 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB4"; } }
    public static class SIB5 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB5"; } }
    public static class SIB6 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB6"; } }
    public static class SIB7 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB7"; } }
    public static class SIB8 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB8"; } }
    public static class ServingCellConfigCommon extends Asn1Seq { @Override public String getAsn1TypeName() { return "ServingCellConfigCommon"; } }
    public static class UEAssistanceInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UEAssistanceInformation"; } }
    public static class UECapabilityEnquiry_v1560_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityEnquiry-v1560-IEs"; } }
    public static class UECapabilityEnquiry_v1610_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityEnquiry-v1610-IEs"; } }
    public static class UECapabilityEnquiry_v1610_IEs_nonCriticalExtension extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityEnquiry-v1610-IEs-nonCriticalExtension"; } }
    /** SEQUENCE { rat-Type, ue-CapabilityRAT-Container }. */
    public static class UE_CapabilityRAT_Container extends Asn1Seq {
        public RAT_Type rat_Type;
        public Asn1OctetString ue_CapabilityRAT_Container;
        @Override public String getAsn1TypeName() { return "UE-CapabilityRAT-Container"; }
    }
    /** SEQUENCE OF UE-CapabilityRAT-Container. */
    public static class UE_CapabilityRAT_ContainerList extends Asn1Type {
        public UE_CapabilityRAT_Container[] elements = new UE_CapabilityRAT_Container[0];
        @Override public String getAsn1TypeName() { return "UE-CapabilityRAT-ContainerList"; }
    }
    public static class UE_CapabilityRequestFilterNR extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-CapabilityRequestFilterNR"; } }
    public static class UE_MRDC_Capability extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-MRDC-Capability"; } }
    public static class UE_NR_Capability extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-NR-Capability"; } }
    public static class ULInformationTransferIRAT_r16 extends Asn1Seq { @Override public String getAsn1TypeName() { return "ULInformationTransferIRAT-r16"; } }
    public static class UL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-CCCH-Message"; } }
    public static class UL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-DCCH-Message"; } }
}
