/*
 * Dissects the ESM status message entirely through one header dissector built from its XML
 * configuration, with no optional elements added afterwards.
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
 * ESM status message dissector.
 */
public class ESMStatusDissector extends AbstractDissector {

    /**
     * Built once at class load from the named configuration, resolved against this class, and
     * shared by all instances.
     */
    private static final IDissector HEADER_DISSECTOR =
            DissectorBuilder.createDissector(
                    ESMStatusDissector.class,
                    "esm-status.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        return HEADER_DISSECTOR.dissect(layer, parent, context, data);
    }
}
