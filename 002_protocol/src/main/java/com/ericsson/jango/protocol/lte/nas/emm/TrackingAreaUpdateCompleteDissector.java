/*
 * Handles the tracking area update complete message by forwarding every call unchanged to a
 * dissector built from tracking-area-update-complete.cfg.xml.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class TrackingAreaUpdateCompleteDissector extends AbstractDissector {

    private final IDissector dissector;

    public TrackingAreaUpdateCompleteDissector() {
        // The configured dissector is built once per instance and then reused for every message
        // this instance dissects.
        this.dissector = DissectorBuilder.createDissector(TrackingAreaUpdateCompleteDissector.class,
                "tracking-area-update-complete.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        return dissector.dissect(layer, parent, context, data);
    }
}
