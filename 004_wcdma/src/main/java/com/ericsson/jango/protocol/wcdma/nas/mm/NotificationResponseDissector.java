package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * This class defines the dissection configuration of notification response message 
 * 
 */

public class NotificationResponseDissector extends AbstractDissector { 

	/**
	 * Header dissector composite, dissect the Header
	 */
    private final IDissector HEADER_DISSECTOR;
   
	 /**
	 * Constructor, builds the header dissector from its xml configuration
	 * 
	 */
    public NotificationResponseDissector(){
        // Built once per instance from an xml file resolved relative to this class; the message
        // layout lives in that file, not here.
        HEADER_DISSECTOR = DissectorBuilder.createDissector(NotificationResponseDissector.class, 
        												"Notification-response.cfg.xml");        
    }
    
    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data){	
		// Delegates everything to the configured dissector and returns its result unchanged,
		// including null.
		Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
	    return Identity;
	}
}
