/*
 * Dissects the activation/deactivation element into a root with two children: a U7 cellIndex
 * followed by a U1 reserved. The parent field and the context are not used.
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

public class LcidActDeact extends AbstractDissector {

	private static final FieldInfo FIELD_MAC_CONTROL_ACT_DEACT = FieldUtility.createInfo("activationDeactivation");
	private static final FieldInfo FIELD_MAC_CONTROL_CELLINDEX = FieldUtility.createInfo("cellIndex", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_RESERVED = FieldUtility.createInfo("reserved", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_ACT_DEACT);
		// The order of the addChild calls is the read order. cellIndex is taken before reserved,
		// and swapping them would change which bits each child receives.
		root.addChild(data.createField(FIELD_MAC_CONTROL_CELLINDEX, FieldTypeRegistry.U7));
		root.addChild(data.createField(FIELD_MAC_CONTROL_RESERVED, FieldTypeRegistry.U1));
    	return root;
	}	

}
