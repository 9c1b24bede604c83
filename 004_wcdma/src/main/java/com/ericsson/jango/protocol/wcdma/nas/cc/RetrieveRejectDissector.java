/*
 * Dissects a call control RETRIEVE REJECT message: a header dissector built from
 * retrieve-reject.cfg.xml yields the root field, and one cause dissector then reads from the same
 * data, its result added as the root's only child.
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
 * Dissects the call control RETRIEVE REJECT message.
 */

public class RetrieveRejectDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR;
    /**
     * Constructed with just a name, unlike the RELEASE dissectors, which also pass identifier 8.
     */
    private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause");

    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(RetrieveRejectDissector.class,
                "retrieve-reject.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The header is read first so that the cause dissector continues from the data after it.
        Field RR = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // Cause
        RR.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));

        return RR;
    }
}
