/*
 * Dissects the network-to-mobile Modify PDP context accept. The XML-configured dissector first
 * reads the leading part into a root field. Then nine element dissectors run in list order over
 * the same data, each result becoming a child of that root. Adding, removing or reordering an
 * entry in the constructor changes which bytes every later entry starts from.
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
import com.ericsson.jango.protocol.wcdma.nas.gmm.RadioPriorityDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Modify PDP context accept dissector
 *
 */
public class ModifyPDPContextAcceptNWtoMSDissector extends AbstractDissector
{
    private final IDissector dissector = DissectorBuilder.createDissector(ModifyPDPContextAcceptNWtoMSDissector.class, "modify-pdp-context-accept-nwtoms.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    public ModifyPDPContextAcceptNWtoMSDissector() 
    {
        // Negotiated QoS comes first, so it reads straight after what the XML-configured dissector
        // consumed.
        dissectors.add(new QualityOfServiceDissector("NegotiatedQoS", 48));
        // By LLCServiceAccessPointIdentifierDissector's parameters this passes length 16, iei 50
        // and ieisize 8. The request variant without an iei passes length 8 with ieisize 0, which
        // equals the 4 skipped spare bits plus the 4-bit value.
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("NegotiatedLLCSAPI", 16, 50, 8));
        dissectors.add(new RadioPriorityDissector("NewRadiopriority", 8 , 8, 4));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"), 8, 52, 8));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 92, 8));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) 
    {
        // The root field returned here is both the parent passed to each child dissector and the
        // field the children are added to.
        Field ModPDPConAccNWtoMSField = dissector.dissect(layer, parent, context, data); 
        for (IDissector childDissector : dissectors) 
        {
            Field field = childDissector.dissect(layer, ModPDPConAccNWtoMSField, context, data);
            ModPDPConAccNWtoMSField.addChild(field);
        }
        
        return ModPDPConAccNWtoMSField;
    }
    
}
