// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module RANAP-IEs of 3GPP TS 25.413 (RANAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ranap;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module RANAP-IEs, one nested class each. */
public final class RANAP_IEs {

    private RANAP_IEs() {
    }

    public static class SourceRNC_ToTargetRNC_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "SourceRNC-ToTargetRNC-TransparentContainer"; } }
    /**
     * Only the type name is given; generated classes also decode and encode themselves.
     */
    public static class TargetBSS_ToSourceBSS_TransparentContainer extends Asn1OctetString { @Override public String getAsn1TypeName() { return "TargetBSS-ToSourceBSS-TransparentContainer"; } }
    public static class TargetRNC_ToSourceRNC_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "TargetRNC-ToSourceRNC-TransparentContainer"; } }
    public static class Target_ToSource_TransparentContainer extends Asn1OctetString { @Override public String getAsn1TypeName() { return "Target-ToSource-TransparentContainer"; } }
    public static class TargeteNodeB_ToSourceeNodeB_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "TargeteNodeB-ToSourceeNodeB-TransparentContainer"; } }
}
