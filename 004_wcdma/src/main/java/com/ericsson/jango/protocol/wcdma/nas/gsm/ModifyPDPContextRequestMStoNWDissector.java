/*
 * Dissects the mobile-to-network Modify PDP context request. The XML-configured dissector reads
 * the leading part into a root field. The eight list entries then run in the order they were
 * added, each reading onward from the shared data and each result added under the root. The LLC
 * SAPI dissector here carries an iei, unlike the network-to-mobile request.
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
import com.ericsson.jango.protocol.wcdma.nas.mm.DevicePropertiesDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Modify PDP context request dissector
 *
 */
public class ModifyPDPContextRequestMStoNWDissector extends AbstractDissector
{
    private final IDissector dissector = DissectorBuilder.createDissector(ModifyPDPContextRequestMStoNWDissector.class, "modify-pdp-context-request-mstonw.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    public ModifyPDPContextRequestMStoNWDissector() 
    {
        // Passes length 16, iei 50 and ieisize 8, the same values the network-to-mobile accept
        // uses for its LLC SAPI element.
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("RequestedLLCSAPI", 16, 50, 8));
        dissectors.add(new QualityOfServiceDissector("RequestedNewQoS", 48));
        // The TFT element here uses the number 49, where the network-to-mobile request uses 54.
        dissectors.add(new TrafficFlowTemplateDissector("NewTFT", 49));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        // DevicePropertiesDissector receives only 12, unlike the name, length, iei and ieisize set
        // given to the LLC SAPI dissector.
        dissectors.add(new DevicePropertiesDissector(12));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 92, 8));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) 
    {
        // Every list entry below receives this field as parent and adds its own result to it.
        Field ModPDPConReqMStoNWField = dissector.dissect(layer, parent, context, data); 
        for (IDissector childDissector : dissectors) 
        {
            Field field = childDissector.dissect(layer, ModPDPConReqMStoNWField, context, data);
            ModPDPConReqMStoNWField.addChild(field);
        }
        
        return ModPDPConReqMStoNWField;
    }
    
}
