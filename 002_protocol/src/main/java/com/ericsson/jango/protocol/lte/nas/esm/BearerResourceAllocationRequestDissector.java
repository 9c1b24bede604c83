/*
 * Decodes a Bearer Resource Allocation Request message. An XML-configured header dissector reads
 * the fixed part and supplies the root field. A traffic flow aggregate, a required QoS, and
 * several optional elements are then dissected in turn from the same data object. Each result is
 * added as a child of that root. The dissectors are static singletons shared by every call, and
 * their call order in dissect is the order in which elements are read.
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

public class BearerResourceAllocationRequestDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(BearerResourceAllocationRequestDissector.class,
            "bearer-resource-allocation-request.cfg.xml");

    private static final IDissector TRAFFIC_FLOW_AGGREGATE_DISSECTOR = new TrafficFlowAggregateDissector();

    /**
     * Uses the same EPS QoS dissector class as the default-bearer request, but names the field
     * "requiredTrafficFlowQoS". It passes no second argument, unlike the modification request,
     * which also passes 0x5B.
     */
    private static final IDissector REQUIRED_TRAFFIC_FLOW_QOS_DISSECTOR = new EpsQualityOfServiceDissector(
            "requiredTrafficFlowQoS");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    /**
     * The device properties info is typed "string", and the dissector is built with the number 12,
     * as in the modification request.
     */
    private static final IDissector DEVICE_PROPERTIES_DISSECTOR = new DevicePropertiesDissector(
            FieldUtility.createInfo("deviceProperties", "string"), 12);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(
            FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The header must be read before the elements, because its field is the node they are
        // attached to. Each element dissector receives the caller's parent, not this field.
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // The traffic flow aggregate is read right after the header and ahead of the QoS element.
        // Moving it would change which data each of the two dissectors sees.
        field.addChild(TRAFFIC_FLOW_AGGREGATE_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(REQUIRED_TRAFFIC_FLOW_QOS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(DEVICE_PROPERTIES_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        field.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return field;
    }
}
