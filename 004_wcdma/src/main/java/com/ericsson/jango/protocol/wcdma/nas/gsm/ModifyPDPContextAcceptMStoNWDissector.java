/*
 * Dissects the mobile-to-network Modify PDP context accept. The XML-configured dissector reads the
 * leading part of the message into a root field. Each element dissector in the list then reads
 * from the same data, in list order, and its result is added under that root. The order of the add
 * calls in the constructor is therefore the order in which elements are read.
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
 * Modify PDP context accept dissector
 *
 */
public class ModifyPDPContextAcceptMStoNWDissector extends AbstractDissector
{
    private final IDissector dissector = DissectorBuilder.createDissector(ModifyPDPContextAcceptMStoNWDissector.class, "modify-pdp-context-accept-mstonw.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    public ModifyPDPContextAcceptMStoNWDissector() 
    {
        // Protocol configuration options come ahead of the two TLV elements, so they are read
        // first from the shared data position.
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) 
    {
        // The same data object is passed on to each child dissector, which continues from wherever
        // this call leaves the position.
        Field ModPDPConAccMStoNWField = dissector.dissect(layer, parent, context, data); 
        for (IDissector childDissector : dissectors) 
        {
            Field field = childDissector.dissect(layer, ModPDPConAccMStoNWField, context, data);
            ModPDPConAccMStoNWField.addChild(field);
        }
        
        return ModPDPConAccMStoNWField;
    }
    
}
