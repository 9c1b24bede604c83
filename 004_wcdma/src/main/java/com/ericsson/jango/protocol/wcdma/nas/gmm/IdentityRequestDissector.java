/*
 * Dissects an identity request message. A dissector built from identity-request.cfg.xml produces
 * the message field. The force-to-standby and identity-type dissectors then read from the same
 * data in turn, and their fields become its children. The list order is the order in which the
 * elements are consumed, so swapping the entries would read each element from the wrong place.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class IdentityRequestDissector extends AbstractDissector{

    private final IDissector dissector = DissectorBuilder.createDissector(IdentityRequestDissector.class, "identity-request.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    /**
     * Both element dissectors are built with length 4, IEI 0 and IEI size 0.
     */
    public IdentityRequestDissector() {
        
        // Force to standby
        dissectors.add(new ForceToStandbyDissector("Forcetostandby", 4,0,0));
        
        //Identity type
        dissectors.add(new IdentitytypeDissector("Identitytype", 4,0,0));
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        
        Field IdentityRequest = dissector.dissect(layer, parent, context, data);

        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, IdentityRequest, context, data);
            IdentityRequest.addChild(field);
        }
        
        return IdentityRequest;
    }
}
