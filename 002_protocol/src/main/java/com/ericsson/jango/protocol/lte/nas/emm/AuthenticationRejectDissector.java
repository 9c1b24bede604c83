/*
 * Dissects an authentication reject message by passing every call straight to the dissector built
 * from authentication-reject.cfg.xml; no further elements are read or added here.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AuthenticationRejectDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationRejectDissector.class,
            "authentication-reject.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The configured dissector's result, null included, is returned unchanged.
        return dissector.dissect(layer, parent, context, data);
    }

}
