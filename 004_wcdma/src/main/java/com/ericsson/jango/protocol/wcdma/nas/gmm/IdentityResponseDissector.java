/*
 * Dissects an identity response message. A dissector configured from identity-response.cfg.xml
 * produces the message field. A MobileIdentityDissector then reads from the same data, and its
 * field is added as a child. Further elements would go into the list in the order they appear in
 * the data.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;

import java.util.ArrayList;
import java.util.List;

public class IdentityResponseDissector extends AbstractDissector{
    private final IDissector dissector = DissectorBuilder.createDissector(IdentityResponseDissector.class, "identity-response.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();
    
    
    public IdentityResponseDissector() {
        
        dissectors.add(new MobileIdentityDissector());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field IdentityResponse = dissector.dissect(layer, parent, context, data);
        
        // Each child dissector receives the message field as its parent. Its result is attached to
        // that field, one after another in list order.
        for (IDissector childDissector : dissectors) {
            Field field = childDissector.dissect(layer, IdentityResponse, context, data);
            IdentityResponse.addChild(field);
        }
        
        return IdentityResponse;
    }
    
}
