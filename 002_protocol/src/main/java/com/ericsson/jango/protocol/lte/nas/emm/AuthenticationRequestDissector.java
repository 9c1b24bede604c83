/*
 * Dissects an authentication request message. The XML-configured dissector produces the message
 * field, then an LV dissector reads the AUTN parameter with that field as parent.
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

public class AuthenticationRequestDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationRequestDissector.class,
            "authentication-request.cfg.xml");
    /**
     * An LV dissector takes no iei, unlike the TLV used for the failure parameter, and here it is
     * called right after the configured part.
     */
    private final IDissector authenticationParameterAUTNDissector = new LVDissector(
            FieldUtility.createInfo("authenticationParameterAUTN"), 8);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field authenticationRequestField = dissector.dissect(layer, parent, context, data);
        Field field = authenticationParameterAUTNDissector.dissect(layer, authenticationRequestField, context, data);
        // A null result leaves the message field without the AUTN child.
        if (field != null) {
            authenticationRequestField.addChild(field);
        }
        return authenticationRequestField;
    }

}
