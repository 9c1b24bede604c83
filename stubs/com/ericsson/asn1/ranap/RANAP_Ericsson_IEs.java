// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module RANAP-Ericsson-IEs, an extension of 3GPP TS 25.413 (RANAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.ranap;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module RANAP-Ericsson-IEs, one nested class each. */
public final class RANAP_Ericsson_IEs {

    private RANAP_Ericsson_IEs() {
    }

    /**
     * Only the type name is given; the generated class also decodes and encodes itself.
     */
    public static class EAB_TargeteNB_ToSourceeNB_TransparentContainer extends Asn1Seq { @Override public String getAsn1TypeName() { return "EAB-TargeteNB-ToSourceeNB-TransparentContainer"; } }
}
