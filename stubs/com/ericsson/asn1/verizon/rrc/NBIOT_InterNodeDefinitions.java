// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module NBIOT-InterNodeDefinitions of the Verizon pre-standard LTE/5G RRC;
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.verizon.rrc;

import com.objsys.asn1j.runtime.Asn1Seq;

/** The types of module NBIOT-InterNodeDefinitions, one nested class each. */
public final class NBIOT_InterNodeDefinitions {

    private NBIOT_InterNodeDefinitions() {
    }

    public static class HandoverPreparationInformation_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "HandoverPreparationInformation-NB"; } }
    public static class UEPagingCoverageInformation_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UEPagingCoverageInformation-NB"; } }
    public static class UERadioAccessCapabilityInformation_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UERadioAccessCapabilityInformation-NB"; } }
    public static class UERadioPagingInformation_NB extends Asn1Seq { @Override public String getAsn1TypeName() { return "UERadioPagingInformation-NB"; } }
}
