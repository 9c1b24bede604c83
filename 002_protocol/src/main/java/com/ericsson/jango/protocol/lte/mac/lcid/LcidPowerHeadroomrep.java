/*
 * Dissects a power headroom element as a powerHeadRoom root with a U2 r child followed by a U6 ph
 * child.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidPowerHeadroomrep extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_CONTROL_POWER_HEAD_ROOM = FieldUtility.createInfo("powerHeadRoom");
	private static final FieldInfo FIELD_MAC_CONTROL_R = FieldUtility.createInfo("r", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_PH = FieldUtility.createInfo("ph", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_POWER_HEAD_ROOM);
		// The two children add up to 8 bits and are read in this order, r first, so ph comes from
		// the remaining six bits.
		root.addChild(data.createField(FIELD_MAC_CONTROL_R, FieldTypeRegistry.U2));
		root.addChild(data.createField(FIELD_MAC_CONTROL_PH, FieldTypeRegistry.U6));
    	return root;
	}	

}
