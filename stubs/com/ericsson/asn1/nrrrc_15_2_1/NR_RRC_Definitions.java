// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NR-RRC-Definitions of 3GPP TS 38.331 (NR RRC) v15.2.1;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.nrrrc_15_2_1;

import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

/** The types of module NR-RRC-Definitions, one nested class each. */
public final class NR_RRC_Definitions {

    private NR_RRC_Definitions() {
    }

    /**
     * The SEQUENCE classes in this stub declare no component fields, although BCCH-BCH-Message,
     * for one, has a message component.
     */
    public static class BCCH_BCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-BCH-Message"; } }
    public static class BCCH_DL_SCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "BCCH-DL-SCH-Message"; } }
    public static class DL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-CCCH-Message"; } }
    public static class DL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-DCCH-Message"; } }
    /**
     * FreqBandList is a SEQUENCE OF in TS 38.331, but this stub extends Asn1Seq with no elements
     * array, unlike UE_CapabilityRAT_ContainerList below.
     */
    public static class FreqBandList extends Asn1Seq { @Override public String getAsn1TypeName() { return "FreqBandList"; } }
    public static class MeasResultSCG_Failure extends Asn1Seq { @Override public String getAsn1TypeName() { return "MeasResultSCG-Failure"; } }
    /** ENUMERATED RAT-Type. */
    public static class RAT_Type extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"nr", "eutra-nr", "eutra", "spare1"};
        public RAT_Type() { super(IDENTIFIERS); }
        private RAT_Type(int value) { this(); this.value = value; }
        public static RAT_Type nr() { return new RAT_Type(0); }
        public static RAT_Type eutra_nr() { return new RAT_Type(1); }
        @Override public String getAsn1TypeName() { return "RAT-Type"; }
    }
    public static class RRCReconfiguration extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCReconfiguration"; } }
    public static class RRCReconfigurationComplete extends Asn1Seq { @Override public String getAsn1TypeName() { return "RRCReconfigurationComplete"; } }
    public static class RadioBearerConfig extends Asn1Seq { @Override public String getAsn1TypeName() { return "RadioBearerConfig"; } }
    public static class SIB2 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB2"; } }
    public static class SIB4 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB4"; } }
    public static class SIB5 extends Asn1Seq { @Override public String getAsn1TypeName() { return "SIB5"; } }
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
    public static class UE_MRDC_Capability extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-MRDC-Capability"; } }
    public static class UE_NR_Capability extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-NR-Capability"; } }
    public static class UL_CCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-CCCH-Message"; } }
    public static class UL_DCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-DCCH-Message"; } }
}
