/*
 * Decodes an MM status message entirely through the dissector built from its XML config and
 * returns that field as is, adding no child elements.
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
 * Parse MM-Status message
 * 
 */
public class MMStatusDissector extends AbstractDissector {

    /**
     * Reads the MM-status.cfg.xml config, so changes to this message's layout belong in that file
     * rather than in this class.
     */
    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(MMStatusDissector.class,
            "MM-status.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field header = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        return header;
    }

}
