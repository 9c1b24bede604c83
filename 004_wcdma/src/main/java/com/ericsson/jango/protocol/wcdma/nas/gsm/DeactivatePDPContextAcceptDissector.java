/*
 * Dissects a Deactivate PDP context accept message. The dissector built from its XML configuration
 * file produces the message field. Then the three element dissectors set up in the constructor run
 * in list order on the same data with that field as parent, and each result is attached to it as a
 * child.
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

/**
 * GSM message: Deactivate PDP context accept
 */
public class DeactivatePDPContextAcceptDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder
            .createDissector(DeactivatePDPContextAcceptDissector.class,
                    "deactivate-pdp-context-accept.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public DeactivatePDPContextAcceptDissector() {
        this.dissectors.add(new ProtocolConfigurationOptionsDissector());

        // In these TLVDissector calls the third argument is the IEI, as the TLV construction in
        // GSMCauseDissector shows, so this element is tagged 0x35.
        this.dissectors.add(new TLVDissector(FieldUtility
                .createInfo("MBMSprotocolconfigurationoptions"), 8, 0x35, 8));

        // Same shape as the entry above, but with IEI 0x7B.
        this.dissectors.add(new TLVDissector(FieldUtility
                .createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext ctx,
                         IDataInfo data) {

        Field DeactPDPConAccField = this.dissector.dissect(layer, parent, ctx,
                data);
        for (IDissector dissector : this.dissectors) {
            Field field = dissector.dissect(layer, DeactPDPConAccField, ctx,
                    data);
            DeactPDPConAccField.addChild(field);
        }

        return DeactPDPConAccField;
    }
}
