/*
 * Dissects a short BSR element as a shortBsr root with a U2 lcgId child followed by a U6
 * bufferSize child.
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

public class LcidShortBsr extends AbstractDissector {

	private static final FieldInfo FIELD_MAC_CONTROL_SHORT_BSR = FieldUtility.createInfo("shortBsr");
	private static final FieldInfo FIELD_MAC_CONTROL_LCG_ID = FieldUtility.createInfo("lcgId", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE = FieldUtility.createInfo("bufferSize", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_SHORT_BSR);
    	// The read order fixes the layout: lcgId comes first, and together the two children make
    	// one 8-bit unit with no length check.
    	root.addChild(data.createField(FIELD_MAC_CONTROL_LCG_ID, FieldTypeRegistry.U2));
    	root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE, FieldTypeRegistry.U6));
    	return root;
	}	

}
