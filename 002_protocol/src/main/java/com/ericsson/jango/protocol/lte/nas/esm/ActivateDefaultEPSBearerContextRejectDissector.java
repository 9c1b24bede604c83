/*
 * Dissects an activate default EPS bearer context reject message: an XML-configured header
 * dissector yields the reject field, after which the protocol configuration options and extended
 * protocol configuration options dissectors run in that order and their results are attached as
 * children. All three dissectors are static, created once when the class loads and shared by every
 * instance.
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
 * Dissects activate default EPS bearer context reject messages.
 */
public class ActivateDefaultEPSBearerContextRejectDissector extends AbstractDissector {

    /**
     * Built from the named XML resource, located relative to this class.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            ActivateDefaultEPSBearerContextRejectDissector.class, "activate-default-eps-bearer-context-reject.cfg.xml");

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS = new ProtocolConfigurationOptionsDissector(
            FieldUtility.createInfo("protocolConfigurationOptions"), 8,
            39);
    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16,
            123, 8);

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field reject = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // Each element dissector gets the caller's parent and the same data; addChild alone puts
        // its result under the reject field.
        reject.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        reject.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        return reject;
    }

}
