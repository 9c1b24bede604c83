/*
 * Dissects a call control RETRIEVE message with a single header dissector built from
 * retrieve.cfg.xml; nothing else is read after the header.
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
 * Dissects the call control RETRIEVE message.
 */

public class RetrieveDissector extends AbstractDissector {
    /**
     * Created once at class load and shared by every instance.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(RetrieveDissector.class,
            "retrieve.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Returns the header dissector's result unchanged; the message layout lives wholly in the
        // XML file.
        Field re = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        return re;
    }
}
