/*
 * Dissects a C-RNTI element as a macControlElement root holding a single U16 cRnti child.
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

public class LcidCRnti extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
	private static final FieldInfo FIELD_MAC_CONTROL_C_RNTI = FieldUtility.createInfo("cRnti", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_ELEMENT);
    	// The width comes only from the U16 type. Unlike AbstractLcid subclasses, no parent length
    	// field or remaining length is consulted here.
    	root.addChild(data.createField(FIELD_MAC_CONTROL_C_RNTI, FieldTypeRegistry.U16));
    	return root;
	}	

}
