/*
 * Dissects an authentication failure message. The XML-configured dissector produces the message
 * field, then a TLV dissector for the failure parameter, iei 0x30, runs with that field as parent.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AuthenticationFailureDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationFailureDissector.class,
            "authentication-failure.cfg.xml");
    /**
     * Created once per instance and reused for every message this object dissects.
     */
    private final IDissector parameterDissector = new TLVDissector(FieldUtility.createInfo("authenticationFailureParameter"),
            8, 0x30, 8);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field authenticationFailureField = dissector.dissect(layer, parent, context, data);
        Field field = parameterDissector.dissect(layer, authenticationFailureField, context, data);
        // The parameter's field is added only when the dissector returns one; with null, the
        // message field is returned without that child.
        if (field != null) {
            authenticationFailureField.addChild(field);
        }
        return authenticationFailureField;
    }
}
