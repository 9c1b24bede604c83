/*
 * Dissects the ESM information request through the XML-configured header dissector alone and
 * returns that field unchanged, with no optional elements.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * ESM information request message dissector.
 */
public class ESMInformationRequestDissector extends AbstractDissector {

    /**
     * Created once from the named configuration resource, resolved against this class, and shared
     * by every call.
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            ESMInformationRequestDissector.class, "esm-information-request.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field request = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        return request;
    }
}
