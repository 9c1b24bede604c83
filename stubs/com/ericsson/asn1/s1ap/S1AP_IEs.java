// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module S1AP-IEs of 3GPP TS 36.413 (S1AP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.s1ap;

import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module S1AP-IEs, one nested class each. */
public final class S1AP_IEs {

    private S1AP_IEs() {
    }

    public static class EN_DCSONConfigurationTransfer extends Asn1Seq { @Override public String getAsn1TypeName() { return "EN-DCSONConfigurationTransfer"; } }
    /** ENUMERATED HandoverType. */
    public static class HandoverType extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"intralte", "ltetoutran", "ltetogeran", "utrantolte", "gerantolte", "eps-to-5gs", "fivegs-to-eps"};
        public HandoverType() { super(IDENTIFIERS); }
        private HandoverType(int value) { this(); this.value = value; }
        public static HandoverType intralte() { return new HandoverType(0); }
        public static HandoverType ltetoutran() { return new HandoverType(1); }
        public static HandoverType utrantolte() { return new HandoverType(3); }
        public static HandoverType eps_to_5gs() { return new HandoverType(5); }
        @Override public String getAsn1TypeName() { return "HandoverType"; }
    }
    public static class LastVisitedEUTRANCellInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "LastVisitedEUTRANCellInformation"; } }
    public static class SourceeNB_ToTargeteNB_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "SourceeNB-ToTargeteNB-TransparentContainer"; } }
    public static class TargeteNB_ToSourceeNB_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "TargeteNB-ToSourceeNB-TransparentContainer"; } }
    public static class UE_HistoryInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "UE-HistoryInformation"; } }
}
