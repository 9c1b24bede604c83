/*
 * Dissects an authentication response message. The XML-configured dissector yields the message
 * field, then an LV dissector for the response parameter runs with that field as parent, and its
 * result is attached.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AuthenticationResponseDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationResponseDissector.class,
            "authentication-response.cfg.xml");
    /**
     * Built with only a name and 8, with no iei number, and reused for every call.
     */
    private final IDissector parameterDissector = new LVDissector(FieldUtility.createInfo("authenticationResponseParameter"), 8);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field authenticationResponseField = dissector.dissect(layer, parent, context, data);
        Field field = parameterDissector.dissect(layer, authenticationResponseField, context, data);
        // Only a non-null result is added; otherwise the message field is returned as the
        // configured dissector produced it.
        if (field != null) {
            authenticationResponseField.addChild(field);
        }
        return authenticationResponseField;
    }

}
