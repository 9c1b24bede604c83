/*
 * Dissects a connect acknowledge message entirely through one dissector built from
 * connect-acknowlege.cfg.xml; no further elements follow, and that dissector's field is returned
 * as it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ConnectAcknowlegeDissector extends AbstractDissector
{

    /**
     * Built once in the static initializer and shared by all instances, so the configuration is
     * processed only when the class is first initialised.
     */
    private static final IDissector HEADER_DISSECTOR;
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
            ConnectAcknowlegeDissector.class, "connect-acknowlege.cfg.xml");
    }

    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field ack = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        return ack;
    }
}
