/*
 * Decodes an MM null message from its XML config alone; unlike the other messages here, no further
 * element dissectors are tried, so the header field is the whole result.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 *
 * MM-Null.cfg.xml:MM-Null message contents
 */

public class MMNullDissector extends AbstractDissector {

    /**
     * Built per instance; the single instance kept in MmDissectorEnum's map is reused for every MM
     * null message routed through it.
     */
    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(MMNullDissector.class,
            "MM-Null.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field header = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        return header;
    }

}
