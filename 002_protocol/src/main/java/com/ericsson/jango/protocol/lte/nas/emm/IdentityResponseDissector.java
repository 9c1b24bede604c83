/*
 * Dissects an identity response in two steps. The dissector built from identity-response.cfg.xml
 * reads the configured fields and returns the response field. MobileIdentityDissector then reads
 * the mobile identity, and its field is added as a child of the response field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class IdentityResponseDissector extends AbstractDissector {

    private final IDissector dissector;
    private final IDissector mobileIdentityDissector = new MobileIdentityDissector("mobileIdentity");

    public IdentityResponseDissector() {
        dissector = DissectorBuilder.createDissector(IdentityResponseDissector.class, "identity-response.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext state, IDataInfo data) {
        final Field identityResponseField = dissector.dissect(layer, parent, state, data);

        // This call runs after the configured dissector on the same data object, so the mobile
        // identity is read after the configured fields. It receives the outer parent, not the
        // response field.
        final Field mobileIdentity = mobileIdentityDissector.dissect(layer, parent, state, data);
        identityResponseField.addChild(mobileIdentity);

        return identityResponseField;
    }
}
