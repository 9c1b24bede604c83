// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NGAP-IEs of 3GPP TS 38.413 (NGAP) v15.2.0;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ngap_15_2_0;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NGAP-IEs, one nested class each. */
public final class NGAP_IEs {

    private NGAP_IEs() {
    }

    public static class SourceNGRANNode_ToTargetNGRANNode_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "SourceNGRANNode-ToTargetNGRANNode-TransparentContainer"; } }
    public static class TargetNGRANNode_ToSourceNGRANNode_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "TargetNGRANNode-ToSourceNGRANNode-TransparentContainer"; } }
}
