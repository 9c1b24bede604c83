/*
 * Dissects a disconnect message: the header from disconnect.cfg.xml, then cause, facility,
 * progress indicator, user-user, allowed actions and SS version elements, each added under the
 * header field in that order. All sub-dissectors are static and shared by every instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class DisconnectDissector extends AbstractDissector
{

    private static final IDissector HEADER_DISSECTOR;
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
            DisconnectDissector.class, "disconnect.cfg.xml");
    }

    /**
     * Unlike CongestionControlDissector, the cause here uses the one-argument constructor, which
     * takes only a name.
     */
    private static final IDissector CAUSE_DISSECTOR = new CauseDissector(
            "cause");
    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector(
            "facility", 28);
    private static final IDissector PROGRESS_INDICATOR_DISSECTOR = new ProgressIndicatorDissector(
            "progressIndicator", 30);
    private static final IDissector USER_USER_DISSECTOR = new UseruserDissector(
            "user-user", 126);
    /**
     * Built with its defaults; it is the only element here constructed without a name or number.
     */
    private static final IDissector ALLOW_ACTION_DISSECTOR = new AllowedActionsDissector();
    private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector(
            "SS-Version", 127);

    /**
     * Every dissector gets the same data and parent, so the call order must follow the element
     * order in the message; the header field collects all results as children.
     */
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field disconnect = HEADER_DISSECTOR
            .dissect(layer, parent, context, data);
        disconnect.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context,
            data));
        disconnect.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context,
            data));
        disconnect.addChild(PROGRESS_INDICATOR_DISSECTOR.dissect(layer, parent,
            context, data));
        disconnect.addChild(USER_USER_DISSECTOR.dissect(layer, parent, context,
            data));
        disconnect.addChild(ALLOW_ACTION_DISSECTOR.dissect(layer, parent,
            context, data));
        disconnect.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent,
            context, data));
        return disconnect;
    }
}
