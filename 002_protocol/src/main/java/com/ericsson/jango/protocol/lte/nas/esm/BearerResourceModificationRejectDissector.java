/*
 * Decodes a Bearer Resource Modification Reject message. A header dissector built from an XML
 * config reads the fixed part and returns the root field. A series of static element dissectors
 * then runs in turn on the same data object, and each result is added under that root. The call
 * order in dissect is the order in which elements are read. The element set closely follows the
 * allocation reject dissector, including the protocol options, the timer and the container
 * options.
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

public class BearerResourceModificationRejectDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            BearerResourceModificationRejectDissector.class, "bearer-resource-modification-reject.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    /**
     * Configured exactly as the timer in the allocation reject dissector, with the name
     * "t3396Value" and the same number, so both messages produce the same field name for it.
     */
    private static final IDissector GPRS_TIMER_3_DISSECTOR = new GprsTimer3Dissector("t3396Value", 0x37);

    private static final IDissector RE_ATTEMPT_INDICATOR_DISSECTOR = new ReAttemptIndicatorDissector(
            FieldUtility.createInfo("reattemptIndicator"), 107);

    private static final IDissector RE_ATTEMPT_INDICATOR = new ReAttemptIndicatorDissector(
            FieldUtility.createInfo("reattemptIndicator"), 107);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS = new NbifomContainerOptionsDissector(
            FieldUtility.createInfo("NbifomContainerOptions"), 51);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The header is read first, and its field is the node every element result below is added
        // to. Each element dissector is passed the caller's parent, not this field.
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        field.addChild(PROTOCOL_CONFIGURATION_OPTIONS_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(GPRS_TIMER_3_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(RE_ATTEMPT_INDICATOR_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(RE_ATTEMPT_INDICATOR.dissect(layer, parent, context, data));
        field.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        field.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return field;
    }
}
