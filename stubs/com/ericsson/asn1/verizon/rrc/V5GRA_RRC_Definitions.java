// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module V5GRA-RRC-Definitions of the Verizon pre-standard LTE/5G RRC;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.verizon.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module V5GRA-RRC-Definitions, one nested class each. */
public final class V5GRA_RRC_Definitions {

    private V5GRA_RRC_Definitions() {
    }

    public static class DL_xCCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-xCCCH-Message"; } }
    public static class DL_xDCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "DL-xDCCH-Message"; } }
    public static class UL_xCCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-xCCCH-Message"; } }
    public static class UL_xDCCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "UL-xDCCH-Message"; } }
    public static class XBCCH_BCH_Message extends Asn1Seq { @Override public String getAsn1TypeName() { return "XBCCH-BCH-Message"; } }
}
