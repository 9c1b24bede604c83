/*
 * Dissects the network-to-mobile Modify PDP context request. The XML-configured dissector reads
 * the leading part into a root field. Twelve element dissectors then run in list order over the
 * shared data, each result added as a child of that root. The first three entries are passed iei 0
 * and ieisize 0 and read fixed-position parts. The entries from the PDP address on are given
 * non-zero iei values.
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

/**
 * Modify PDP context request dissector
 *
 */
public class ModifyPDPContextRequestNWtoMSDissector extends AbstractDissector
{
    private final IDissector dissector = DissectorBuilder.createDissector(ModifyPDPContextRequestNWtoMSDissector.class, "modify-pdp-context-request-nwtoms.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    public ModifyPDPContextRequestNWtoMSDissector() 
    {
        // A 4-wide spare entry and the 4-wide radio priority after it together span 8, one octet.
        // Both must stay ahead of the LLC SAPI entry.
        dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"), 4, 0, 0));
        dissectors.add(new RadioPriorityDissector("Radiopriority", 4 , 0, 0));
        // Length 8 with iei 0 and ieisize 0 matches dissectInternal's 4-position skip plus its
        // 4-bit value. The accept message passes 16 with ieisize 8 for the same element.
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("RequestedLLCSAPI", 8 , 0, 0));
        // Built with a name only, unlike the QoS entries elsewhere that also receive a number such
        // as 48.
        dissectors.add(new QualityOfServiceDissector("NewQoS"));
        // The PDP address is passed length 8, iei 43 and ieisize 8.
        dissectors.add(new PacketDataProtocolAddressDissector("PDPaddress", 8, 43, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("packetFlowIdentity"), 8, 52, 8));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new TrafficFlowTemplateDissector("TFT", 54));
        dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 92, 8));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) 
    {
        // This root is the parent for every child dissector and the field each child result is
        // added to.
        Field ModPDPConReqNWtoMSField = dissector.dissect(layer, parent, context, data); 
        for (IDissector childDissector : dissectors) 
        {
            Field field = childDissector.dissect(layer, ModPDPConReqNWtoMSField, context, data);
            ModPDPConReqNWtoMSField.addChild(field);
        }
        
        return ModPDPConReqNWtoMSField;
    }
    
}
