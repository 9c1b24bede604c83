/*
 * Decodes an Activate Default EPS Bearer Context Request into a field tree. A header dissector
 * built from an XML config reads the fixed part and returns the root field. A long chain of
 * element dissectors then runs in turn, and each result is attached as a child of that root. Every
 * dissector lives in a static field, so all instances and calls share it, and this class keeps no
 * state of its own. Each element dissector receives the same layer, parent, context and data
 * object, so the order of calls in dissect sets the order in which elements are read from the
 * data.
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
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;

public class ActivateDefaultEPSBearerContextRequestDissector extends AbstractDissector {
    /**
     * Built once at class load from the named XML config stored beside this class. The field it
     * returns becomes the root of the tree that dissect builds.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(ActivateDefaultEPSBearerContextRequestDissector.class, "activate-default-eps-bearer-context-request.cfg.xml");

    private static final IDissector EPS_QOS_DISSECTOR = new EpsQualityOfServiceDissector("epsQoS");

    private static final IDissector ACCESS_POINT_NAME_DISSECTOR = new AccessPointNameDissector();

    private static final IDissector PDN_ADDRESS_DISSECTOR = new PdnAddressDissector();

    private static final IDissector TRANSACTION_IDENTIFIER_DISSECTOR = new TransactionIdentifierDissector();

    private static final IDissector NEGOTIATED_QUALITY_OF_SERVICE_DISSECTOR = new NegotiatedQualityOfServiceDissector();

    /**
     * No dedicated class decodes this element; a generic TVDissector handles it, configured only
     * by the field name and the numbers given here. The same applies to the radio priority field
     * below.
     */
    private static final IDissector NEGOTIATED_LLC_SAPI_DISSECTOR = new TVDissector(FieldUtility.createInfo("negotiatedLlcSapi"), 16, 0x32, 8);

    private static final IDissector RADIO_PRIORITY_DISSECTOR = new TVDissector(FieldUtility.createInfo("radioPriority"), 8, 0x8, 4);

    /**
     * A generic TLVDissector keeps this element's content undecoded; the rate-control and extended
     * options fields below use the same approach.
     */
    private static final IDissector PACKET_FLOW_IDENTIFIER = new TLVDissector(FieldUtility.createInfo("packetFlowIdentifier"), 8, 0x34, 8);

    private static final IDissector APN_AMBR_DISSECTOR = new ApnAggregateMaximumBitRateDissector();

    /**
     * The info carries the explicit type "string", unlike the other infos in this class, which are
     * built from a name alone.
     */
    private static final IDissector ESM_CAUSE_DISSECTOR = new ESMCauseDissector(FieldUtility.createInfo("esmCause", "string"), 0x58);

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    private static final IDissector CONNECTIVITY_TYPE_DISSECTOR = new ConnectivityTypeDissector();

    private static final IDissector WLAN_OFFLOAD_INDICATION = new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector HEADER_COMPRESSION_CONFIGURATION = new HeaderCompressionConfigurationDissector(FieldUtility.createInfo("headerCompressionConfiguration"), 0x66);

    private static final IDissector CONTROL_PLAND_ONLY_INDICATION = new ControlPlaneOnlyIndicationDissector(FieldUtility.createInfo("controlPlaneOnlyIndication"), 0x9);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);

    private static final IDissector SERVING_PLMN_RATE_CONTROL_OPTIONS = new TLVDissector(FieldUtility.createInfo("servingPlmnRateControl"), 8, 0x6e, 8);

    private static final IDissector EXTENDED_APN_AGGREGATE_MAXIMUM_BIT_RATE = new ExtendedAPNAggregateMaximumBitRateDissector(FieldUtility.createInfo("extendedApnAggregateMaximumBitRate"), 95);

    /**
     * Has nothing to set up, because all the work is done by the shared static dissectors.
     */
    public ActivateDefaultEPSBearerContextRequestDissector() {
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The header is read first, and its field is the node that every element result below is
        // added to, so this call must stay ahead of the others.
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // Each element dissector is given the caller's parent, not the header field; its result is
        // attached to the header field afterwards through addChild.
        field.addChild(EPS_QOS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(ACCESS_POINT_NAME_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(PDN_ADDRESS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(TRANSACTION_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(NEGOTIATED_QUALITY_OF_SERVICE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(NEGOTIATED_LLC_SAPI_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(RADIO_PRIORITY_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(PACKET_FLOW_IDENTIFIER.dissect(layer, parent, context, data));
        field.addChild(APN_AMBR_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(ESM_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(CONNECTIVITY_TYPE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(WLAN_OFFLOAD_INDICATION.dissect(layer, parent, context, data));
        field.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        field.addChild(HEADER_COMPRESSION_CONFIGURATION.dissect(layer, parent, context, data));
        field.addChild(CONTROL_PLAND_ONLY_INDICATION.dissect(layer, parent, context, data));
        field.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        field.addChild(SERVING_PLMN_RATE_CONTROL_OPTIONS.dissect(layer, parent, context, data));
        // This is the last element looked for. All calls share one data object, so a new element
        // must be placed at the point in this sequence where it should be read.
        field.addChild(EXTENDED_APN_AGGREGATE_MAXIMUM_BIT_RATE.dissect(layer, parent, context, data));
        return field;
    }
}
