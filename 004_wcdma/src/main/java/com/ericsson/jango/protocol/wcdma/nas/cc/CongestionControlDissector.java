/*
 * Dissects a congestion control message: first a header read by a dissector built from
 * congestion-control.cfg.xml, then a cause element read by a CauseDissector built with the number
 * 8. The cause is attached as a child of the header field, and the header field is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CongestionControlDissector extends AbstractDissector
{

    private static final IDissector HEADER_DISSECTOR;
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
            CongestionControlDissector.class, "congestion-control.cfg.xml");
    }

    private static final IDissector CAUSE_DISSECTOR = new CauseDissector(
            "cause", 8);
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // The cause is read after the header from the same data and is added under the header
        // field rather than under parent.
        field.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
        return field;
    }
}
