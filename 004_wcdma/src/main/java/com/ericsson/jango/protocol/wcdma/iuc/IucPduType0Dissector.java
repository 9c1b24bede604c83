/*
 * Decodes PDU type 0 entirely from the iuc-pdu-type0.cfg.xml configuration and returns the
 * configured dissector's field unchanged. The caller has already consumed the 4 type bits.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class IucPduType0Dissector extends AbstractDissector{
	
	   private final IDissector dissector = DissectorBuilder.createDissector(IucPduType0Dissector.class, "iuc-pdu-type0.cfg.xml");
	    
		@Override
		public Field dissect(Layer layer,Field parent, MessageContext context, IDataInfo data) {
	        Field IucPduTypeField = dissector.dissect(layer, parent,context, data);
			return IucPduTypeField;
		}
}
