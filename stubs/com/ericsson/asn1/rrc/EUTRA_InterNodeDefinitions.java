// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module EUTRA-InterNodeDefinitions of 3GPP TS 36.331 (LTE RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module EUTRA-InterNodeDefinitions, one nested class each. */
public final class EUTRA_InterNodeDefinitions {

    private EUTRA_InterNodeDefinitions() {
    }

    /**
     * Only the type name is given; generated classes also carry component fields and their own
     * decode.
     */
    public static class HandoverCommand extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverCommand"; } }
    public static class HandoverPreparationInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverPreparationInformation"; } }
    /** SEQUENCE { ue-RadioAccessCapabilityInfo, ... }. */
    public static class HandoverPreparationInformation_r8_IEs extends Asn1Seq {
        public EUTRA_RRC_Definitions.UE_CapabilityRAT_ContainerList ue_RadioAccessCapabilityInfo;
        @Override public String getAsn1TypeName() { return "HandoverPreparationInformation-r8-IEs"; }
    }
    public static class UEPagingCoverageInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UEPagingCoverageInformation"; } }
    public static class UERadioAccessCapabilityInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UERadioAccessCapabilityInformation"; } }
    public static class UERadioPagingInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UERadioPagingInformation"; } }
}
