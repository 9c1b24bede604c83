/*
 * Dissects a GUTI reallocation complete message using only the layout in
 * guti-reallocation-complete.cfg.xml. dissect passes all its arguments straight through and
 * returns that dissector's field unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class GUTIReallocationCompleteDissector extends AbstractDissector {

    /**
     * The dissector is built once per instance when the object is created, not on each call to
     * dissect.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(GUTIReallocationCompleteDissector.class,
            "guti-reallocation-complete.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext state, IDataInfo data) {
        return dissector.dissect(layer, parent, state, data);
    }
}
