/*
 * Decodes a Bearer Resource Allocation Reject message. An XML-configured header dissector reads
 * the fixed part and returns the root field. Five element dissectors then run in turn on the same
 * data object, and each result is attached beneath that root. All dissectors are static and shared
 * by every call. The order in dissect sets the order in which the elements are read.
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
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

public class BearerResourceAllocationRejectDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            BearerResourceAllocationRejectDissector.class, "bearer-resource-allocation-reject.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    /**
     * This timer element is configured exactly as in the modification reject dissector, with the
     * name "t3396Value" and the same number.
     */
    private static final IDissector GPRS_TIMER_3_DISSECTOR = new GprsTimer3Dissector("t3396Value", 0x37);

    private static final IDissector RE_ATTEMPT_INDICATOR = new ReAttemptIndicatorDissector(
            FieldUtility.createInfo("reattemptIndicator"), 107);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(
            FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The header is read first because its field is the parent of every result added below.
        // Each element dissector is still given the caller's parent rather than this field.
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        field.addChild(PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(GPRS_TIMER_3_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(RE_ATTEMPT_INDICATOR.dissect(layer, parent, context, data));
        field.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        // This is the last element looked for. A new element must be inserted at the point in this
        // sequence where it should be read, because all calls share the same data object.
        field.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return field;
    }
}
