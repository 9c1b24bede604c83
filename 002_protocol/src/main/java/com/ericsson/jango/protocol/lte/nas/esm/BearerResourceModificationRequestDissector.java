/*
 * Decodes a Bearer Resource Modification Request message. An XML-configured header dissector reads
 * the fixed part and supplies the root field. A traffic flow aggregate, a required QoS, an ESM
 * cause and several optional elements are then dissected in turn from the same data object, each
 * attached under the root. The dissectors are static and shared by every call. Their order in
 * dissect decides the order in which the elements are read, so inserting a new element means
 * placing its call at the right point.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

public class BearerResourceModificationRequestDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            BearerResourceModificationRequestDissector.class, "bearer-resource-modification-request.cfg.xml");

    private static final IDissector TRAFFIC_FLOW_AGGREGATE_DISSECTOR = new TrafficFlowAggregateDissector();

    /**
     * Unlike the allocation request, the QoS dissector here is given 0x5B as an extra argument,
     * while keeping the same field name "requiredTrafficFlowQoS".
     */
    private static final IDissector REQUIRED_TRAFFIC_FLOW_QOS_DISSECTOR = new EpsQualityOfServiceDissector(
            "requiredTrafficFlowQoS", 0x5B);

    /**
     * The info is named "ESMCause" with a name-only info, whereas the default-bearer request uses
     * "esmCause" typed "string". The two messages therefore produce differently named fields for
     * this element.
     */
    private static final IDissector ESM_CAUSE_DISSECTOR = new ESMCauseDissector(
            FieldUtility.createInfo("ESMCause"), 0x58);

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    private static final IDissector DEVICE_PROPERTIES_DISSECTOR = new DevicePropertiesDissector(
            FieldUtility.createInfo("deviceProperties", "string"), 12);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(
            FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector HEADER_COMPRESSION_CONFIGURATION = new HeaderCompressionConfigurationDissector(
            FieldUtility.createInfo("headerCompressionConfiguration"), 0x66);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The header must be read before the elements, because its field is the node they are
        // attached to. Each element dissector gets the caller's parent, not this field.
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        field.addChild(TRAFFIC_FLOW_AGGREGATE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(REQUIRED_TRAFFIC_FLOW_QOS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(ESM_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(DEVICE_PROPERTIES_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        field.addChild(HEADER_COMPRESSION_CONFIGURATION.dissect(layer, parent, context, data));
        // This is the last element looked for. The generic TLV dissector here keeps the extended
        // options content undecoded, as in the other request and reject dissectors.
        field.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return field;
    }
}
