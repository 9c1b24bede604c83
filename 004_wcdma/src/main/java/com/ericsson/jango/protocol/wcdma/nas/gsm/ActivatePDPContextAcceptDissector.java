/*
 * Dissects an activate PDP context accept message. The dissector built from
 * activate-pdp-context-accept.cfg.xml yields the message field, then thirteen element dissectors
 * run in list order on the same IDataInfo, and each result is attached as a child. Because they
 * share the data, each entry reads where the previous one stopped.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.gmm.RadioPriorityDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class ActivatePDPContextAcceptDissector extends AbstractDissector {
    private final IDissector dissector = DissectorBuilder.createDissector(ActivatePDPContextAcceptDissector.class, "activate-pdp-context-accept.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    /**
     * Compared with the AA accept, the PDP address entry passes 43 and 8 rather than 0 and 0, and
     * GSMCauseDissector is given 57 where the reject dissectors use its no-argument constructor.
     */
    public ActivatePDPContextAcceptDissector() {
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("NegotiatedLLCSAPI", 8, 0, 0));
        dissectors.add(new QualityOfServiceDissector("NegotiatedQoS"));
        dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"), 4, 0, 0));
        dissectors.add(new RadioPriorityDissector("Radiopriority", 4, 0, 0));
        dissectors.add(new PacketDataProtocolAddressDissector("PDPaddress", 8, 43, 8));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"), 8, 52, 8));
        dissectors.add(new GSMCauseDissector(57));
        dissectors.add(new ConnectivityTypeDissector());
        dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));
        // The last three entries are TLVDissectors with IEIs 51, 123 and 92, each passing 8 on
        // both sides of the IEI as the other TLV entries do.
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 92, 8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ActPDPConAccField = dissector.dissect(layer, parent, context, data);
        // The child receives the message field as its parent and is then added to it.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, ActPDPConAccField, context, data);
            ActPDPConAccField.addChild(field);
        }
        return ActPDPConAccField;
    }
}
