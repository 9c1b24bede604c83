/*
 * Dissects a Modify EPS Bearer Context Accept message. A header dissector built from an XML config
 * reads the fixed part and returns the message field. Three elements are then tried in turn and
 * added to that field: protocol configuration options (IEI 0x27), the NBIFOM container (0x33) and
 * extended protocol configuration options (0x7B). All four dissectors are static, shared by every
 * call, and read from the same data, so their order follows the element order.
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

/**
 * Modify EPS Bearer Context Accept message dissector
 */
public class ModifyEPSBearerContextAcceptDissector extends AbstractDissector {

    private static final IDissector HEADER_DISSECTOR
            = DissectorBuilder.createDissector(ModifyEPSBearerContextAcceptDissector.class,
            "modify-eps-bearer-context-accept.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS
            = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS
            = new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33);

    /**
     * Unlike the other two options, this TLV is built with 16 as its first number, alongside tag
     * 0x7B and 8.
     */
    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS
            = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7B, 8);

    /**
     * @see AbstractDissector#dissect(Layer, Field, MessageContext, IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        Field accept = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // The results are attached to the header's field, while the original parent is passed on
        // to each option dissector.
        accept.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        accept.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        accept.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return accept;
    }
}
