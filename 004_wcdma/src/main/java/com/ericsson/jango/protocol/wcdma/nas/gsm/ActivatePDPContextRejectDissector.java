/*
 * Dissects an activate PDP context reject message. The dissector built from
 * activate-pdp-context-reject.cfg.xml yields the message field, then six element dissectors run in
 * list order on the same IDataInfo, each result added as a child of that field.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class ActivatePDPContextRejectDissector extends AbstractDissector {
    private final IDissector dissector = DissectorBuilder.createDissector(ActivatePDPContextRejectDissector.class, "activate-pdp-context-reject.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    /**
     * GSM cause and protocol configuration options come first, as in the AA reject; the back-off
     * timer is built with 55, and the three TLV entries use IEIs 107, 51 and 123.
     */
    public ActivatePDPContextRejectDissector() {
        dissectors.add(new GSMCauseDissector());
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new GprsTimer3Dissector("Back-offtimervalue", 55));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Re-attemptindicator"), 8, 107, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ActPDPConRejField = dissector.dissect(layer, parent, context, data);
        // Order in this list is read order, so a new element must be inserted at the position
        // where it appears in the message.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, ActPDPConRejField, context, data);
            ActPDPConRejField.addChild(field);
        }
        return ActPDPConRejField;
    }
}
