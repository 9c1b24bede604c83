/*
 * Dissects an emergency setup message: the header from emergency-setup.cfg.xml, then bearer
 * capability, stream identifier, supported codec list and emergency category, each attached under
 * the header field in that order.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class EmergencySetupDissector extends AbstractDissector
{

    private static final IDissector HEADER_DISSECTOR;
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
            EmergencySetupDissector.class, "emergency-setup.cfg.xml");
    }

    /**
     * Bearer capability is built with the name bearerCapability and the number 4; stream
     * identifier and codec list use their no-argument constructors.
     */
    private static final IDissector BEARER_CAP_DISSECTOR = new BearerCapabilityDissector(
            "bearerCapability", 4);
    private static final IDissector STREAM_ID_DISSECTOR = new StreamIdentifierDissector();
    private static final IDissector SUPPORTED_CODECS_DISSECTOR = new SupportedCodecListDissector();

    /**
     * The emergency category is a plain TLV element with tag 46; its value is kept as one field
     * with no inner decoding.
     */
    private static final IDissector EMERGENCY_CATEGORY_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("emergencyCategory"), 8, 46, 8);

    /**
     * The calls run in message order on the same data; results go under setup, while parent is
     * only passed through.
     */
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field setup = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        setup.addChild(BEARER_CAP_DISSECTOR.dissect(layer, parent, context,
            data));
        setup.addChild(STREAM_ID_DISSECTOR.dissect(layer, parent, context, data));
        setup.addChild(SUPPORTED_CODECS_DISSECTOR.dissect(layer, parent,
            context, data));
        setup.addChild(EMERGENCY_CATEGORY_DISSECTOR.dissect(layer, parent,
            context, data));
        return setup;
    }
}
