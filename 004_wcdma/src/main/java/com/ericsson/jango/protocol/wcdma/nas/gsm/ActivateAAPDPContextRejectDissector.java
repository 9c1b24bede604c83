/*
 * Dissects an activate AA PDP context reject message. The header dissector from
 * activate-aa-pdp-context-reject.cfg.xml runs first, then the GSM cause and protocol configuration
 * options dissectors run in that order, reading on from the same IDataInfo.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class ActivateAAPDPContextRejectDissector extends AbstractDissector {
    private final IDissector dissector = DissectorBuilder.createDissector(ActivateAAPDPContextRejectDissector.class, "activate-aa-pdp-context-reject.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    /**
     * The cause comes first because list order is read order; swapping these two entries would
     * make each read the other's bits.
     */
    public ActivateAAPDPContextRejectDissector() {
        dissectors.add(new GSMCauseDissector());
        dissectors.add(new ProtocolConfigurationOptionsDissector());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ActAAPDPConRejField = dissector.dissect(layer, parent, context, data);
        // Each result is added under the message field, which the children also receive as their
        // parent.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, ActAAPDPConRejField, context, data);
            ActAAPDPConRejField.addChild(field);
        }
        return ActAAPDPConRejField;
    }
}
