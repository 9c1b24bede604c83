/*
 * Dissects a Modify EPS Bearer Context Request message. A header dissector built from an XML
 * config reads the fixed part and returns the message field. Twelve element dissectors then run
 * one after another on the same data, and each result is added as a child. They cover QoS, the
 * TFT, LLC SAPI, radio priority, packet flow identity, APN aggregate maximum bit rate, protocol
 * options, WLAN offload, the NBIFOM container, header compression and extended options. All are
 * static and shared by every call.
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
 * Modify EPS Bearer Context Request message dissector
 *
 */
public class ModifyEPSBearerContextRequestDissector extends AbstractDissector {

    private static final IDissector HEADER_DISSECTOR
            = DissectorBuilder.createDissector(ModifyEPSBearerContextRejectDissector.class,
            "modify-eps-bearer-context-request.cfg.xml");

    /**
     * The QoS and TFT dissectors take a name string and an IEI instead of a FieldInfo.
     */
    private static final IDissector NEW_EPS_QOS
            = new EpsQualityOfServiceDissector("newEPSQoS", 0x5B);

    private static final IDissector TFT
            = new TrafficFlowTemplateDissector("TFT", 0x36);

    private static final IDissector NEW_QOS
            = new QualityOfServiceDissector("newQoS", 0x30);

    /**
     * A TV element with tag 0x32, built with 16 and a tag width of 8.
     */
    private static final IDissector NEGOTIATED_LLC_SAPI
            = new TVDissector(FieldUtility.createInfo("negotiatedLlcSapi"), 16, 0x32, 8);

    /**
     * The radio priority element is built with an 8-bit width, tag 0x8 and a 4-bit tag width.
     */
    private static final IDissector RADIO_PRIORITY
            = new TVDissector(FieldUtility.createInfo("radioPriority"), 8, 0x8, 4);

    private static final IDissector PACKET_FLOW_IDENTITY
            = new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"), 8, 0x34, 8);

    /**
     * Built with no name or IEI given here.
     */
    private static final IDissector APN_BIT_RATE
            = new ApnAggregateMaximumBitRateDissector();

    private static final IDissector PROTOCOL_OPTIONS
            = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    /**
     * Built with the number 12 next to its info, rather than a hex IEI like the elements around
     * it.
     */
    private static final IDissector WLAN_OFFLOAD_INDICATION
            = new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS
            = new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33);

    /**
     * Uses the IEI constructor, so header compression is framed by a TLVDissector with IEI 0x66
     * before its fields are read.
     */
    private static final IDissector HEADER_COMPRESSION_CONFIGURATION
            = new HeaderCompressionConfigurationDissector(FieldUtility.createInfo("headerCompressionConfiguration"), 0x66);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS
            = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7B, 8);

    /**
     * @see AbstractDissector#dissect(Layer, Field, MessageContext, IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        Field request = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // The calls follow the order of the message's elements, and each reads from where the
        // previous one stopped, so reordering them would misplace every later element.
        request.addChild(NEW_EPS_QOS.dissect(layer, parent, context, data));
        request.addChild(TFT.dissect(layer, parent, context, data));
        request.addChild(NEW_QOS.dissect(layer, parent, context, data));
        request.addChild(NEGOTIATED_LLC_SAPI.dissect(layer, parent, context, data));
        request.addChild(RADIO_PRIORITY.dissect(layer, parent, context, data));
        request.addChild(PACKET_FLOW_IDENTITY.dissect(layer, parent, context, data));
        request.addChild(APN_BIT_RATE.dissect(layer, parent, context, data));
        request.addChild(PROTOCOL_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(WLAN_OFFLOAD_INDICATION.dissect(layer, parent, context, data));
        request.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        request.addChild(HEADER_COMPRESSION_CONFIGURATION.dissect(layer, parent, context, data));
        request.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return request;
    }
}
