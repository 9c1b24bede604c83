/*
 * Dissects a deactivate EPS bearer context accept message. A header dissector built from an XML
 * configuration produces the message field. The protocol configuration options and extended
 * protocol configuration options elements are then dissected in that order and added as its
 * children. All three dissectors are static, so every instance shares them.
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
 * Deactivate EPS bearer context accept message dissector.
 */
public class DeactivateEPSBearerContextAcceptDissector extends AbstractDissector {

    /**
     * Built once at class load from the named configuration, resolved relative to this class.
     */
    private static final IDissector HEADER_DISSECTOR =
            DissectorBuilder.createDissector(
                    DeactivateEPSBearerContextAcceptDissector.class,
                    "deactivate-eps-bearer-context-accept.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS =
            new ProtocolConfigurationOptionsDissector(
                    FieldUtility.createInfo("protocolConfigurationOptions"),
                    0x08,
                    0x27);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 0x10, 0x7b, 0x08);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field accept = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // The optional dissectors receive the caller's parent, not accept; their results are
        // linked to accept only afterwards through addChild.
        accept.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        accept.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return accept;
    }
}
