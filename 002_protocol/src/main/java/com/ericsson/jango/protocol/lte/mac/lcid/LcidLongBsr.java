/*
 * Dissects a long buffer size element into a longBufferSize root with four U6 children,
 * bufferSize0 to bufferSize3.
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

public class LcidLongBsr extends AbstractDissector {

	private static final FieldInfo FIELD_MAC_CONTROL_LONG_BUFFER_SIZE = FieldUtility.createInfo("longBufferSize");
	private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE_0 = FieldUtility.createInfo("bufferSize0", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE_1 = FieldUtility.createInfo("bufferSize1", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE_2 = FieldUtility.createInfo("bufferSize2", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_BUFFER_SIZE_3 = FieldUtility.createInfo("bufferSize3", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//Create root field
    	Field root = createRootField(data,FIELD_MAC_CONTROL_LONG_BUFFER_SIZE);
		// The children are read back to back in index order, giving 24 bits in total. The
		// element's width is fixed by these types; no length field or remaining-data check is
		// used.
		root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE_0, FieldTypeRegistry.U6));
		root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE_1, FieldTypeRegistry.U6));
		root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE_2, FieldTypeRegistry.U6));
		root.addChild(data.createField(FIELD_MAC_CONTROL_BUFFER_SIZE_3, FieldTypeRegistry.U6));
    	return root;
	}	

}
