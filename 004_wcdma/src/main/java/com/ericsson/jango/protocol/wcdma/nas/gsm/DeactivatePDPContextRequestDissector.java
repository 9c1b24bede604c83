/*
 * Dissects a Deactivate PDP context request message. The dissector built from its XML
 * configuration produces the message field. The constructor then lists seven element dissectors,
 * and dissect runs them in that order on the same data, attaching each result as a child of the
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * GSM message: Deactivate PDP context request
 */
public class DeactivatePDPContextRequestDissector extends AbstractDissector {

    private final IDissector dissector = DissectorBuilder.
            createDissector(DeactivatePDPContextRequestDissector.class,
                    "deactivate-pdp-context-request.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public DeactivatePDPContextRequestDissector() {
        // The no-argument GSMCauseDissector has no TV or TLV wrapper around its 8-wide cause
        // field, unlike its two IEI constructors.
        this.dissectors.add(new GSMCauseDissector());

        this.dissectors.add(new TearDownIndicatorDissector("Teardownindicator", 8, 9, 4));

        this.dissectors.add(new ProtocolConfigurationOptionsDissector());

        // The IEI is 0x35 here and 0x7B in the last entry, given as the third TLVDissector
        // argument.
        this.dissectors.add(new TLVDissector(FieldUtility.createInfo("MBMSprotocolconfigurationoptions"), 8, 0x35, 8));

        this.dissectors.add(new GprsTimer3Dissector("T3396value", 0x37));

        this.dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));

        this.dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext ctx,
           IDataInfo data) {

        // Every part after the configured one is left to the list of element dissectors.
        Field DeactPDPConReqField = this.dissector.dissect(layer, parent, ctx, data);
        for (IDissector dissector : this.dissectors) {
            Field field = dissector.dissect(layer, DeactPDPConReqField, ctx, data);
            DeactPDPConReqField.addChild(field);
        }

        return DeactPDPConReqField;
    }
}
