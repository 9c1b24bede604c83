/*
 * Dissects an activate dedicated EPS bearer context request message. A header dissector built from
 * an XML configuration produces the request field, then eleven element dissectors run in a fixed
 * order, from EPS QoS and traffic flow template through extended protocol configuration options,
 * and each result is added as a child of that field. Every dissector is a static constant shared
 * by all instances, and every call receives the same layer, parent, context and data.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * Dissects activate dedicated EPS bearer context request messages.
 */
public class ActivateDedicatedEPSBearerContextRequestDissector extends AbstractDissector {

    /**
     * Built from the named XML resource, located relative to this class; its result is the field
     * that dissect returns.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            ActivateDedicatedEPSBearerContextRequestDissector.class,
            "activate-dedicated-eps-bearer-context-request.cfg.xml");

    /**
     * Unlike the numerically configured elements below, these four take only a name string or
     * nothing, so their layout is defined in their own classes.
     */
    private static final IDissector EPS_QOS_DISSECTOR = new EpsQualityOfServiceDissector("epsQoS");
    private static final IDissector TRAFFIC_FLOW_TEMPLATE_DISSECTOR = new TrafficFlowTemplateDissector(
            "trafficFlowTemplate");
    private static final IDissector TRANSACTION_IDENTIFIER_DISSECTOR = new TransactionIdentifierDissector();
    private static final IDissector NEGOTIATED_QOS_DISSECTOR = new NegotiatedQualityOfServiceDissector();
    /**
     * Type byte 50 with an 8-bit value.
     */
    private static final IDissector NEGOTIATED_LLC_SAPI_DISSECTOR = new TVDissector(
            FieldUtility.createInfo("negotiatedLlcSapi"), 16, 50, 8);
    private static final IDissector RADIO_PRIORITY_DISSECTOR = new TVDissector(
            FieldUtility.createInfo("radioPriority"), 8, 8, 4);
    /**
     * 52 here and 123 below take the position that AccessPointNameDissector fills with its iei
     * argument.
     */
    private static final IDissector PACKET_FLOW_IDENTIFIER = new TLVDissector(
            FieldUtility.createInfo("packetFlowIdentifier"), 8,
            52, 8);
    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8,
            39);
    private static final IDissector WLAN_OFFLOAD_INDICATION = new WlanOffloadIndicationDissector(
            FieldUtility.createInfo("wlanOffloadIndication"), 12);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(
            FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16,
            123, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field request = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // Child dissectors are passed the caller's parent rather than the request field; the link
        // to the request is made only by addChild. Reordering these calls changes which dissector
        // meets the data first.
        request.addChild(EPS_QOS_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(TRAFFIC_FLOW_TEMPLATE_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(TRANSACTION_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(NEGOTIATED_QOS_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(NEGOTIATED_LLC_SAPI_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(RADIO_PRIORITY_DISSECTOR.dissect(layer, parent, context, data));
        request.addChild(PACKET_FLOW_IDENTIFIER.dissect(layer, parent, context, data));
        request.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(WLAN_OFFLOAD_INDICATION.dissect(layer, parent, context, data));
        request.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return request;
    }

}
