/*
 * Dissects the Modify PDP context reject message. The XML-configured dissector reads the leading
 * part into a root field. Six element dissectors then run in list order on the same data, and each
 * returned field is added as a child of the root. The cause dissector is first, so it reads
 * directly after the configured part. Later entries depend on the earlier ones having advanced the
 * position.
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
 * Modify PDP context reject dissector
 *
 */
public class ModifyPDPContextRejectDissector extends AbstractDissector
{
    private final IDissector dissector = DissectorBuilder.createDissector(ModifyPDPContextRejectDissector.class, "modify-pdp-context-reject.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    public ModifyPDPContextRejectDissector() 
    {
        // Placed first so the cause is read before any of the following elements.
        dissectors.add(new GSMCauseDissector());
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        // The back-off timer element is given the name "Back-offtimervalue" and the number 55.
        dissectors.add(new GprsTimer3Dissector("Back-offtimervalue", 55));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Re-attemptindicator"), 8, 107, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) 
    {
        // The children below are attached to this field, so it is returned as the whole message's
        // result.
        Field ModPDPConRejField = dissector.dissect(layer, parent, context, data); 
        for (IDissector childDissector : dissectors) 
        {
            Field field = childDissector.dissect(layer, ModPDPConRejField, context, data);
            ModPDPConRejField.addChild(field);
        }
        
        return ModPDPConRejField;
    }
    
}
