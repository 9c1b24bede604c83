/*
 * Decodes a location updating reject message by reading the header described in its XML config and
 * then trying one further element, the T3246 timer via MMTimerDissector, and attaching that result
 * under the header.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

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
 * Parse Location-Updating-Reject message
 */
public class LocationUpdatingRejectDissector extends AbstractDissector {

    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            LocationUpdatingRejectDissector.class, "Location-updating-reject.cfg.xml");
    private final List<IDissector> DISSECTORS = new ArrayList<IDissector>();

    public LocationUpdatingRejectDissector() {
        DISSECTORS.add(new MMTimerDissector());

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field header = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        for (IDissector childDissector : DISSECTORS) {
            // MMTimerDissector returns null when its tagged element is not found, and that null is
            // handed to addChild unchanged.
            Field field = childDissector.dissect(layer, header, context, data);
            header.addChild(field);
        }
        return header;
    }

}
