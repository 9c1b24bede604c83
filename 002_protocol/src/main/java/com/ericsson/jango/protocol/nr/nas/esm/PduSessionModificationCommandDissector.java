/*
 * Dissects the PDU session modification command. The fixed part of the message comes from
 * modification-command.cfg.xml, and each optional element gets its own sub-dissector, keyed by the
 * tag passed as its IEI. All sub-dissectors are registered in the constructor, so an instance is
 * complete before it parses anything. The list mixes two kinds of element: whole-octet tags (0x59,
 * 0x2a, 0x7a and others) and one half-octet tag (0x8). These tags must not collide.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.lte.common.GprsTimerDissector;
import com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.MappedEpsBearerContextsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions.QoSFlowDescriptionsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.qosrules.QoSRulesDissector;

/**
 * Pdu Session Modification Command
 */

class PduSessionModificationCommandDissector extends AbstractListDissector {


    PduSessionModificationCommandDissector() {
        super("modification-command.cfg.xml");
        // The cause is a 16-bit TV element: the 8-bit tag 0x59 is followed by an 8-bit cause code,
        // which SMcause5GDissector decodes to text.
        addDissector(new SMcause5GDissector(createInfo("5GSMCause", "string"), 0x59));
        addDissector(new SessionAmbrDissector(createInfo("sessionAMBR"), 0x2a));
        addDissector(new GprsTimerDissector("gprsTimer",0x56));
        // This TV element fits in one octet (8 bits) with a 4-bit tag, so tag 0x8 sits in the
        // upper nibble and the indication in the lower nibble.
        addDissector(new TVDissector(createInfo("alwaysOnPduSEssionIndication"),0x08,0x08,4));
        addDissector(new QoSRulesDissector(createInfo("qosRules"), 0x7a));
        addDissector(new MappedEpsBearerContextsDissector(createInfo("mappedEpsBearerContext"),0x75));
        addDissector(new QoSFlowDescriptionsDissector(createInfo("qosFlowDescriptions"), 0x79));
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
        // The TLV arguments are length-field bits, tag, then tag bits. Here 0x10 gives a 16-bit
        // length, as for the 0x74 container below, while the other TLVs use an 8-bit length.
        addDissector(new TLVDissector(createInfo("atsssContainer"),0x10,0x77,0x8));
        addDissector(new TLVDissector(createInfo("headerCompressionConfiguration"),0x8,0x66,0x8));
        addDissector(new TLVDissector(createInfo("portManagementInformationContainer"),0x10,0x74,0x8));
        addDissector(new TLVDissector(createInfo("servingPlmnrateControl"),0x8,0x1e,0x8));
        addDissector(new TLVDissector(createInfo("ethernetHeaderCompressionConfiguration"),0x8,0x1f,0x8));
        addDissector(new TLVDissector(createInfo("receivedMbsContainer"),0x8,0x33,0x8));


    }



}
