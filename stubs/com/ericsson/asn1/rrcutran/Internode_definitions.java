// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module Internode-definitions of 3GPP TS 25.331 (UTRAN RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrcutran;

import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module Internode-definitions, one nested class each. */
public final class Internode_definitions {

    private Internode_definitions() {
    }

    public static class HandoverCommand extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverCommand"; } }
    public static class HandoverPreparationInformation extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverPreparationInformation"; } }
    public static class SRNC_RelocationInfo_r6_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "SRNC-RelocationInfo-r6-add-ext-IEs"; } }
    public static class SRNC_RelocationInfo_r7_add_ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "SRNC-RelocationInfo-r7-add-ext-IEs"; } }
    public static class SRNC_RelocationInfo_v3h0ext_IEs extends Asn1Seq { @Override public String getAsn1TypeName() { return "SRNC-RelocationInfo-v3h0ext-IEs"; } }
    public static class TargetRNC_ToSourceRNC_Container extends Asn1Choice { @Override public String getAsn1TypeName() { return "TargetRNC-ToSourceRNC-Container"; } }
    public static class ToTargetRNC_Container extends Asn1Choice { @Override public String getAsn1TypeName() { return "ToTargetRNC-Container"; } }
}
