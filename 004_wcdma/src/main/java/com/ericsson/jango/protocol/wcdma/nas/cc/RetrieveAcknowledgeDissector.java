/*
 * Dissects a call control RETRIEVE ACKNOWLEDGE message entirely through one header dissector built
 * from retrieve-acknowledge.cfg.xml, with no elements read in code afterwards.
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
 * Dissects the call control RETRIEVE ACKNOWLEDGE message.
 */

public class RetrieveAcknowledgeDissector extends AbstractDissector {
    /**
     * Static and created once when the class loads; every instance and call shares it.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            RetrieveAcknowledgeDissector.class, "retrieve-acknowledge.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The returned field is exactly the header result, so all structure of this message is
        // defined by the XML configuration.
        Field RA = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        return RA;
    }
}
