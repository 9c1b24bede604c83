/*
 * Builds the tree for a call confirmed message. A header dissector loaded from
 * call-confirmed.cfg.xml creates the returned field, then seven element dissectors run in a fixed
 * order over the same data, and each result is added as a child. All dissectors are static,
 * created once per class and shared by every instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CallConfirmedDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR;

    private static final IDissector REPEAT_INDICATOR_DISSECTOR = new RepeatIndicatorDissector();
    private static final IDissector BEARER_CAP1_DISSECTOR = new BearerCapabilityDissector(
            "bearerCapability1", 0x04);
    /**
     * Built exactly like bearerCapability1 except for its name; since it runs second, it only sees
     * what remains after the first one has read.
     */
    private static final IDissector BEARER_CAP2_DISSECTOR = new BearerCapabilityDissector(
            "bearerCapability2", 0x04);
    private static final IDissector CAUSE_DISSECTOR = new CauseDissector(
            "cause", 0x08);
    private static final IDissector CC_CAP_DISSECTOR = new CallControlCapabilitiesDissector();
    private static final IDissector STREAM_ID_DISSECTOR = new StreamIdentifierDissector();
    private static final IDissector SUPPORTED_CODEC_DISSECTOR = new SupportedCodecListDissector();

    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
                CallConfirmedDissector.class, "call-confirmed.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        Field cc = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // Each dissector reads from data after the one before it, so reordering these calls
        // changes which bytes each one receives.
        cc.addChild(REPEAT_INDICATOR_DISSECTOR.dissect(layer, parent, context,
                data));
        cc.addChild(
                BEARER_CAP1_DISSECTOR.dissect(layer, parent, context, data));
        cc.addChild(
                BEARER_CAP2_DISSECTOR.dissect(layer, parent, context, data));
        cc.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
        cc.addChild(CC_CAP_DISSECTOR.dissect(layer, parent, context, data));
        cc.addChild(
                STREAM_ID_DISSECTOR.dissect(layer, parent, context, data));
        cc.addChild(SUPPORTED_CODEC_DISSECTOR.dissect(layer, parent, context,
                data));

        return cc;
    }
}
