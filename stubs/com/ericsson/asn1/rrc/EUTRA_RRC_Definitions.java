// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module EUTRA-RRC-Definitions of 3GPP TS 36.331 (LTE RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrc;

import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

/** The types of module EUTRA-RRC-Definitions, one nested class each. */
public final class EUTRA_RRC_Definitions {

    private EUTRA_RRC_Definitions() {
    }

    /** ENUMERATED AccessStratumRelease. */
    public static class AccessStratumRelease extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"rel8", "rel9", "rel10", "rel11", "rel12", "rel13", "rel14", "rel15"};
        public AccessStratumRelease() { super(IDENTIFIERS); }
        @Override public String getAsn1TypeName() { return "AccessStratumRelease"; }
    }
    /**
     * Like each SEQUENCE class in this file, this overrides no encode or decode method, so no
     * bytes are read into it or written from it here; a class generated by ASN1C has its own PER
     * decode and encode for its components.
     */
    public static class BCCH_BCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH-Message"; } }
    public static class BCCH_DL_SCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-DL-SCH-Message"; } }
    public static class DL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-CCCH-Message"; } }
    public static class DL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-DCCH-Message"; } }
    /** ENUMERATED Handover-targetRAT-Type. */
    public static class Handover_targetRAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"utra", "geran", "cdma2000-1XRTT", "cdma2000-HRPD", "nr", "eutra", "spare2", "spare1"};
        public Handover_targetRAT_Type() { super(IDENTIFIERS); }
        private Handover_targetRAT_Type(int value) { this(); this.value = value; }
        public static Handover_targetRAT_Type nr() { return new Handover_targetRAT_Type(4); }
        @Override public String getAsn1TypeName() { return "Handover-targetRAT-Type"; }
    }
    public static class InDeviceCoexIndication_r11 extends Asn1Seq { @Override public String getAsn1TypeName() { return "InDeviceCoexIndication-r11"; } }
    public static class MCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "MCCH-Message"; } }
    public static class MasterInformationBlock extends Asn1Seq { @Override public String getAsn1TypeName() { return "MasterInformationBlock"; } }
    public static class MobilityFromEUTRACommand extends Asn1Seq { @Override public String getAsn1TypeName() { return "MobilityFromEUTRACommand"; } }
    public static class PCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "PCCH-Message"; } }
    /** ENUMERATED RAT-Type. */
    public static class RAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"eutra", "utra", "geran-cs", "geran-ps", "cdma2000-1XRTT", "nr", "eutra-nr", "spare1"};
        public RAT_Type() { super(IDENTIFIERS); }
        private RAT_Type(int value) { this(); this.value = value; }
        public static RAT_Type nr() { return new RAT_Type(5); }
        public static RAT_Type eutra_nr() { return new RAT_Type(6); }
        public static RAT_Type eutra() { return new RAT_Type(0); }
        public static RAT_Type utra() { return new RAT_Type(1); }
        @Override public String getAsn1TypeName() { return "RAT-Type"; }
    }
    public static class RRCConnectionReconfiguration extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionReconfiguration"; } }
    public static class RRCConnectionReconfigurationComplete extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionReconfigurationComplete"; } }
    public static class RRCConnectionResumeComplete_r13 extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionResumeComplete-r13"; } }
    public static class RRCConnectionResume_r13 extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCConnectionResume-r13"; } }
    public static class SCGFailureInformationNR_r15 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SCGFailureInformationNR-r15"; } }
    public static class SystemInformationBlockType1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType1"; } }
    public static class SystemInformationBlockType1_v890_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType1-v890-IEs"; } }
    public static class SystemInformationBlockType2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType2"; } }
    public static class UECapabilityEnquiry extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityEnquiry"; } }
    public static class UECapabilityInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityInformation"; } }
    /** SEQUENCE { rat-Type, ueCapabilityRAT-Container }. */
    public static class UE_CapabilityRAT_Container extends Asn1Seq {
        /**
         * Nothing in this stub assigns these two fields, so they stay null until a caller sets
         * them, whereas a generated class fills them in its decode method.
         */
        public RAT_Type rat_Type;
        public Asn1OctetString ueCapabilityRAT_Container;
        @Override public String getAsn1TypeName() { return "UE-CapabilityRAT-Container"; }
    }
    /** SEQUENCE OF UE-CapabilityRAT-Container. */
    public static class UE_CapabilityRAT_ContainerList extends Asn1Type {
        public UE_CapabilityRAT_Container[] elements = new UE_CapabilityRAT_Container[0];
        @Override public String getAsn1TypeName() { return "UE-CapabilityRAT-ContainerList"; }
    }
    public static class UE_EUTRA_Capability extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-EUTRA-Capability"; } }
    public static class UE_EUTRA_Capability_v9a0_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-EUTRA-Capability-v9a0-IEs"; } }
    public static class UE_RadioPagingInfo_r12 extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-RadioPagingInfo-r12"; } }
    public static class ULInformationTransferMRDC_r15 extends Asn1Seq { @Override public String getAsn1TypeName() { return "ULInformationTransferMRDC-r15"; } }
    public static class UL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-CCCH-Message"; } }
    public static class UL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-DCCH-Message"; } }
}
