// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NGAP-IEs of 3GPP TS 38.413 (NGAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ngap;

import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NGAP-IEs, one nested class each. */
public final class NGAP_IEs {

    private NGAP_IEs() {
    }

    /** ENUMERATED HandoverType. */
    public static class HandoverType extends Asn1Enumerated {
        private static final String[] IDENTIFIERS = {"intra5gs", "fivegs-to-eps", "eps-to-5gs"};
        public HandoverType() { super(IDENTIFIERS); }
        private HandoverType(int value) { this(); this.value = value; }
        public static HandoverType intra5gs() { return new HandoverType(0); }
        public static HandoverType eps_to_5gs() { return new HandoverType(2); }
        public static HandoverType fivegs_to_eps() { return new HandoverType(1); }
        @Override public String getAsn1TypeName() { return "HandoverType"; }
    }
    public static class SourceNGRANNode_ToTargetNGRANNode_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "SourceNGRANNode-ToTargetNGRANNode-TransparentContainer"; } }
    public static class TargetNGRANNode_ToSourceNGRANNode_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "TargetNGRANNode-ToSourceNGRANNode-TransparentContainer"; } }
}
