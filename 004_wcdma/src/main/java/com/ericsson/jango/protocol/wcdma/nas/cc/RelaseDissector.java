/*
 * Builds the field tree for a call control RELEASE message. A header dissector configured from
 * release.cfg.xml produces the root field. Five element dissectors then run in a fixed order over
 * the same data, and each result is attached under that root with addChild. All six dissectors are
 * static, created once when the class loads and shared by every instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Dissects the call control RELEASE message.
 */
public class RelaseDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR;
    private static final IDissector CAUSE1_DISSECTOR = new CauseDissector("cause1", 8);
    private static final IDissector CAUSE2_DISSECTOR = new CauseDissector("cause2", 8);
    /**
     * 0x1c, 0x7e and 0x7f are 28, 126 and 127, the decimal identifiers named in the step comments
     * inside dissect.
     */
    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility", 0x1c);
    private static final IDissector USER_USER_DISSECTOR = new UseruserDissector("user-user", 0x7e);
    private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector("SS-Version", 0x7f);

    static {
        // Runs once at class initialisation, before any dissect call, so release.cfg.xml is turned
        // into a dissector only once per class load.
        HEADER_DISSECTOR = DissectorBuilder.createDissector(RelaseDissector.class, "release.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The header is dissected first because the element dissectors below read the same data in
        // the order written; the root field they hang under comes from this call.
        Field release = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // CAUSE1
        release.addChild(CAUSE1_DISSECTOR.dissect(layer, parent, context, data));

        // CAUSE2
        release.addChild(CAUSE2_DISSECTOR.dissect(layer, parent, context, data));

        // FACILITY(28)
        release.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));

        // USER-USER(126)
        release.addChild(USER_USER_DISSECTOR.dissect(layer, parent, context, data));

        // SS-VERSION(127)
        release.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent, context, data));

        return release;
    }
}
