// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module EUTRA-RRC-Definitions of the Verizon pre-standard LTE/5G RRC;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.verizon.rrc;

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
    public static class BCCH_DL_SCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-DL-SCH-Message"; } }
    public static class MCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "MCCH-Message"; } }
    public static class PCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "PCCH-Message"; } }
    /** ENUMERATED RAT-Type. */
    public static class RAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"eutra", "utra", "geran-cs", "geran-ps", "cdma2000-1XRTT", "nr", "eutra-nr", "spare1"};
        public RAT_Type() { super(IDENTIFIERS); }
        private RAT_Type(int value) { this(); this.value = value; }
        public static RAT_Type eutra() { return new RAT_Type(0); }
        public static RAT_Type utra() { return new RAT_Type(1); }
        @Override public String getAsn1TypeName() { return "RAT-Type"; }
    }
    public static class SystemInformationBlockType1 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType1"; } }
    public static class SystemInformationBlockType1_v890_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "SystemInformationBlockType1-v890-IEs"; } }
    public static class UECapabilityInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UECapabilityInformation"; } }
    /** SEQUENCE { rat-Type, ueCapabilityRAT-Container }. */
    public static class UE_CapabilityRAT_Container extends Asn1Seq {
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
}
