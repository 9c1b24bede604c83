/*
 * Dissects a DRX command element as a macControlElement root with a single drxCommand child of
 * type U0. The element is recorded in the tree without a sized value of its own.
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

public class LcidDrxCommand extends AbstractDissector {

	private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
	private static final FieldInfo FIELD_MAC_CONTROL_DRX_COMMAND = FieldUtility.createInfo("drxCommand");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_ELEMENT);
    	// The child is typed U0, unlike the sized U-types used by the other elements. The parent
    	// length is not consulted, so the child's width comes from that type alone.
    	root.addChild(data.createField(FIELD_MAC_CONTROL_DRX_COMMAND, FieldTypeRegistry.U0));
    	return root;
	}	

}
