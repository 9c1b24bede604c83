/*
 * Dissects the ESM information response. The header dissector built from its XML configuration
 * produces the message field. The access point name, protocol configuration options and extended
 * protocol configuration options are then dissected in that order and added as its children. The
 * four dissectors are static and shared across instances.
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
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;

/**
 * ESM information response message dissector.
 */
public class ESMInformationResponseDissector extends AbstractDissector {

    /**
     * Loaded once from the named configuration, resolved against this class; its result is the
     * field the optional elements attach to.
     */
    private static final IDissector HEADER_DISSECTOR =
            DissectorBuilder.createDissector(
                    ESMInformationResponseDissector.class,
                    "esm-information-response.cfg.xml");

    /**
     * Labels the access point name as a string field and looks for it under IEI 0x28.
     */
    private static final IDissector ACCESS_POINT_NAME_DISSECTOR =
            new AccessPointNameDissector(
                    FieldUtility.createInfo("accessPointName", "string"), 0x28);

    private static final IDissector PROTOCOL_CONFIGURATION_OPTIONS =
            new ProtocolConfigurationOptionsDissector(
                    FieldUtility.createInfo("protocolConfigurationOptions"),
                    0x08,
                    0x27);

    private static final IDissector EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS = new TLVDissector(
            FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 0x10, 0x7b, 0x08);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field response = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // Each optional dissector receives the caller's parent, not response; the result is
        // attached to response afterwards by addChild.
        response.addChild(ACCESS_POINT_NAME_DISSECTOR.dissect(layer, parent, context, data));
        response.addChild(PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));
        response.addChild(EXTENDED_PROTOCOL_CONFIGURATION_OPTIONS.dissect(layer, parent, context, data));

        return response;
    }
}
