// Stand-in for the classes an ASN.1 compiler generates from the ASN.1 module PCAP-PDU-Descriptions of 3GPP TS 25.453 (PCAP);
// no registry serves them. Only the types the project names, as empty values of their ASN.1 kind
// with their ASN.1 names, plus the few members the project reads.
package com.ericsson.asn1.pcap;

import com.objsys.asn1j.runtime.Asn1Choice;

/** The types of module PCAP-PDU-Descriptions, one nested class each. */
public final class PCAP_PDU_Descriptions {

    private PCAP_PDU_Descriptions() {
    }

    /**
     * Unlike the generated CHOICE class, this has no alternatives and no decode of its own.
     */
    public static class PCAP_PDU extends Asn1Choice { @Override public String getAsn1TypeName() { return "PCAP-PDU"; } }
}
