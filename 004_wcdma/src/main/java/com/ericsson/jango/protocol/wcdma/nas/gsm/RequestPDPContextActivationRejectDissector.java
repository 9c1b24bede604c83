/*
 * Decodes a Request PDP context activation reject message. A dissector built from
 * request-pdp-context-activation-reject.cfg.xml produces the message field, then the listed child
 * dissectors run one after another on the same data. Each child's result is added under the
 * message field.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class RequestPDPContextActivationRejectDissector extends AbstractDissector {
    /**
     * Built per instance from the XML config next to this class; its field becomes the parent of
     * every child result.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(RequestPDPContextActivationRejectDissector.class,
            "request-pdp-context-activation-reject.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public RequestPDPContextActivationRejectDissector() {

        // Order is the read order: cause first, then configuration options, then TLV elements with
        // identifiers 51 and 123.
        dissectors.add(new GSMCauseDissector());
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));

    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field reqPDPConActRejField = dissector.dissect(layer, parent, context, data);
        for (final IDissector childDissector : dissectors) {
            // Children share the data with the config dissector and each is given
            // reqPDPConActRejField as its parent; their results are added in list order.
            final Field field = childDissector.dissect(layer, reqPDPConActRejField, context, data);
            reqPDPConActRejField.addChild(field);
        }
        return reqPDPConActRejField;
    }
}
