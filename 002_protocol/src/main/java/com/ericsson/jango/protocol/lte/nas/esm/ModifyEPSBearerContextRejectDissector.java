/*
 * Dissects a Modify EPS Bearer Context Reject message in the same shape as the accept dissector. A
 * header dissector from its own XML config returns the message field. Protocol configuration
 * options (IEI 0x27), the NBIFOM container (0x33) and extended protocol configuration options
 * (0x7B) are then added to it as children. All four dissectors are static, built once when the
 * class loads and shared by every call.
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
 * Modify EPS Bearer Context Reject message dissector
 *
 */
public class ModifyEPSBearerContextRejectDissector extends AbstractDissector {

    private static final IDissector HEADER_DISSECTOR
            = DissectorBuilder.createDissector(ModifyEPSBearerContextRejectDissector.class,
            "modify-eps-bearer-context-reject.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS
            = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);

    private static final IDissector NBIFOM_CONTAINER_OPTIONS
            = new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33);

    /**
     * Built with 16 where the other option dissectors here use 8, with tag 0x7B and a further 8.
     */
    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS
            = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7B, 8);

    /**
     * @see AbstractDissector#dissect(Layer, Field, MessageContext, IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        // The header result becomes the message field, and every option below is added to it, so a
        // null here would stop the method at the first addChild.
        Field reject = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // The options, the NBIFOM container and the extended options are tried in that order, and
        // each one reads from where the previous one stopped.
        reject.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        reject.addChild(NBIFOM_CONTAINER_OPTIONS.dissect(layer, parent, context, data));
        reject.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return reject;
    }
}
