/*
 * Gives the shared objective decoder a new, empty PCAP_PDU to decode into for every message name,
 * because the name is ignored, and asks for aligned decoding.
 */
package com.ericsson.jango.protocol.wcdma.asn1.pcap;

import com.ericsson.asn1.pcap.PCAP_PDU_Descriptions.PCAP_PDU;
import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class PcapObjectiveDecoder extends AbstractObjectiveDecoder {

    @Override
    protected Asn1Type getMessage(String message) {
        return new PCAP_PDU();
    }

    @Override
    protected boolean getAligned() {
        return true;
    }
}
