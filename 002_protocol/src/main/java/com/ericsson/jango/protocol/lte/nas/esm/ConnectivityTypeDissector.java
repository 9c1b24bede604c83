/*
 * Dissects the connectivity type element by handing every call to one shared TVDissector. That
 * TVDissector carries a ConnectivityTypeDecoder, so the decoded value is shown as text rather than
 * a bare number.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ConnectivityTypeDissector extends AbstractDissector {

    private static final TVDissector CONNECTIVITY_TYPE_DISSECTOR = new TVDissector(
            FieldUtility.createInfo("connectivityType"), 0x08, 0x0b, 4);

    static {
        // Runs once when the class loads, so the decoder is already attached before any dissect
        // call can use the shared dissector.
        CONNECTIVITY_TYPE_DISSECTOR.setDecoder(new ConnectivityTypeDecoder());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        return CONNECTIVITY_TYPE_DISSECTOR.dissect(layer, parent, context, data);
    }
}
