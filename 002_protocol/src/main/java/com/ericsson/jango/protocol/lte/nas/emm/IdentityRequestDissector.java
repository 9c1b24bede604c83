/*
 * Dissects an identity request message using only the layout in identity-request.cfg.xml, and
 * returns that dissector's result unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class IdentityRequestDissector extends AbstractDissector {

    /**
     * The dissector is built from the XML config once, when each instance is created.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(IdentityRequestDissector.class, "identity-request.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext state, IDataInfo data) {
        return dissector.dissect(layer, parent, state, data);
    }
}
