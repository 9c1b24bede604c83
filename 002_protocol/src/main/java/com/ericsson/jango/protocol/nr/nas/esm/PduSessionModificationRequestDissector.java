package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.MappedEpsBearerContextsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions.QoSFlowDescriptionsDissector;
import com.ericsson.jango.protocol.nr.nas.esm.qosrules.QoSRulesDissector;

/**
 * Pdu Session Modification request
 */

class PduSessionModificationRequestDissector extends AbstractListDissector {



    /**
     * The tags listed here must stay distinct. Half-octet tags such as 0xb are matched on their
     * top 4 bits, so they must not clash with full-octet tags.
     */
    PduSessionModificationRequestDissector() {
        super("modification-request.cfg.xml");
        addDissector(new TLVDissector(createInfo("5GSMCapability"),0x8,0x28,0x8));
        addDissector(new SMcause5GDissector(createInfo("5GSMCause", "string"), 0x59));
        // The 0x18 length is 24 bits in total: an 8-bit tag 0x55 plus a 16-bit value.
        addDissector(new TVDissector(createInfo("maximumNumberOfSupportedPacketFilters"),0x18,0x55,8));
        // Tag 0xb with a 4-bit tag width: the upper nibble is the tag and the lower nibble
        // carries the value, all in one octet.
        addDissector(new TVDissector(createInfo("alwaysOnPduSEssionRequested"),0x8,0xb,4));
        // The integrity protection dissector is handed only the tag 0x13; its width and layout are
        // fixed inside that class.
        addDissector(new IntegrityProtectionMaximumDataRateDissector(createInfo("integrityProtectionMaximumDataRate", "string"), 0x13));
        addDissector(new QoSRulesDissector(createInfo("qosRules"), 0x7a));
        addDissector(new QoSFlowDescriptionsDissector(createInfo("qoSFlowDescriptions"), 0x79));
        addDissector(new MappedEpsBearerContextsDissector(createInfo("mappedEpsBearerContext"),0x75));
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
        addDissector(new TLVDissector(createInfo("portManagementInformationContainer"),0x10,0x74,0x8));
        addDissector(new TLVDissector(createInfo("headerCompressionConfiguration"),0x8,0x66,0x8));
        addDissector(new TLVDissector(createInfo("ethernetHeaderCompressionConfiguration"),0x8,0x1f,0x8));
        addDissector(new TLVDissector(createInfo("requestedMbsContainer"),0x8,0x23,0x8));


    }



}
