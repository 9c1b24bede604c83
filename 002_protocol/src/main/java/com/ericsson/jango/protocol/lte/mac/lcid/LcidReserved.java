/*
 * Dissects an element under a reserved LCID by wrapping all remaining data in one opaque child
 * beneath a reservedItem root.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidReserved extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_RESERVED_ITEM = FieldUtility.createInfo("reservedItem");
	private static final FieldInfo FIELD_MAC_RESERVED_ELEMENT = FieldUtility.createInfo("reserved");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_RESERVED_ITEM);
    	// The parent's length field is not consulted here, unlike AbstractLcid, so the child
    	// always covers all remaining data.
    	root.addChild(data.createField(FIELD_MAC_RESERVED_ELEMENT, FieldUtility.createType(data.getRemainingLength(), false)));
    	return root;
	}	

}
