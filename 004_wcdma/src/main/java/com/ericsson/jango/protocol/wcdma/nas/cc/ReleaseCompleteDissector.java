/*
 * Builds the field tree for a call control RELEASE COMPLETE message. A header dissector configured
 * from release-complete.cfg.xml gives the root field. The cause, facility, user-user and SS
 * version dissectors then run in that order on the same data, and each result is added as a child
 * of the root. Every dissector is static and shared by all instances.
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
 * Dissects the call control RELEASE COMPLETE message.
 */
public class ReleaseCompleteDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR;
    /**
     * Uses identifier 8, the number in the CAUSE(8) step comment; the others, 0x1c, 0x7e and 0x7f,
     * are 28, 126 and 127.
     */
    private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause", 8);
    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility", 0x1c);
    private static final IDissector USER_USER_DISSECTOR = new UseruserDissector("user-user", 0x7e);
    private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector("SS-Version", 0x7f);

    static {
        // Built once when the class is initialised, so every dissect call reuses the header
        // dissector made from the XML file.
        HEADER_DISSECTOR = DissectorBuilder.createDissector(ReleaseCompleteDissector.class,
                "release-complete.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Must run before the elements, since they continue reading the same data after the
        // header.
        Field RC = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // CAUSE(8)
        RC.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));

        // FACILITY(28)
        RC.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));

        // USER-USER(126)
        RC.addChild(USER_USER_DISSECTOR.dissect(layer, parent, context, data));

        // SS-VERSION(127)
        RC.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent, context, data));

        return RC;
    }
}
