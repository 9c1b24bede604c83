// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module UTRA-RRC-FOR-LTE-Definitions of 3GPP TS 36.331 (LTE RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrc;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module UTRA-RRC-FOR-LTE-Definitions, one nested class each. */
public final class UTRA_RRC_FOR_LTE_Definitions {

    private UTRA_RRC_FOR_LTE_Definitions() {
    }

    /**
     * Only the type name is given; no alternatives.
     */
    public static class ToTargetRNC_Container extends Asn1Choice { @Override public String getAsn1TypeName() { return "ToTargetRNC-Container"; } }
}
