// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module SIB11NCellInfo of the WCDMA SIB11 neighbour-cell information;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.sib11;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module SIB11NCellInfo, one nested class each. */
public final class SIB11NCellInfo {

    private SIB11NCellInfo() {
    }

    public static class Sib11NcellInfo extends Asn1Seq { @Override public String getAsn1TypeName() { return "Sib11NcellInfo"; } }
}
