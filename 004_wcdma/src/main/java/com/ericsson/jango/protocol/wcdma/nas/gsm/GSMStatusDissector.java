/*
 * Dissects a GSM Status message. The dissector from its XML configuration file produces the
 * message field. A GSMCauseDissector without an IEI then runs on the same data, and its result is
 * attached as the only child.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * GSM message: GSM Status
 */
public class GSMStatusDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.
            createDissector(GSMStatusDissector.class, "gsm-status.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public GSMStatusDissector() {
        // The single entry uses the no-argument constructor, so the cause has no TV or TLV wrapper
        // here.
        this.dissectors.add(new GSMCauseDissector());
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext ctx,
                         final IDataInfo data) {
        final Field GsmStatusField = this.dissector.dissect(layer, parent, ctx, data);
        for (final IDissector dissector : this.dissectors) {
            final Field field = dissector.dissect(layer, GsmStatusField, ctx, data);
            GsmStatusField.addChild(field);
        }
        return GsmStatusField;
    }
}
