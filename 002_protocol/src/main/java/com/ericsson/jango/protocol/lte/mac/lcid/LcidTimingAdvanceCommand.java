/*
 * Dissects a timing advance command as a macControlElement root with a U2 tagId child followed by
 * a U6 timingAdvance child.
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

public class LcidTimingAdvanceCommand extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
	private static final FieldInfo FIELD_MAC_CONTROL_TIMING_ADVANCE_GROUP_IDENTITY = FieldUtility.createInfo("tagId", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_TIMING_ADVANCE_COMMAND = FieldUtility.createInfo("timingAdvance", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_ELEMENT);
    	// Reading tagId before timingAdvance fixes their positions within the 8 bits. The parent
    	// field and context are not used, so the width comes from the two types alone.
    	root.addChild(data.createField(FIELD_MAC_CONTROL_TIMING_ADVANCE_GROUP_IDENTITY, FieldTypeRegistry.U2));
    	root.addChild(data.createField(FIELD_MAC_CONTROL_TIMING_ADVANCE_COMMAND, FieldTypeRegistry.U6));
    	return root;
	}	

}
