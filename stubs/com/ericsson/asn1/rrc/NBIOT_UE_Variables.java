// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NBIOT-UE-Variables of 3GPP TS 36.331 (LTE RRC);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NBIOT-UE-Variables, one nested class each. */
public final class NBIOT_UE_Variables {

    private NBIOT_UE_Variables() {
    }

    /**
     * Only the type name is given; no decode.
     */
    public static class VarShortMAC_Input_NB_r13 extends Asn1Seq { @Override public String getAsn1TypeName() { return "VarShortMAC-Input-NB-r13"; } }
}
