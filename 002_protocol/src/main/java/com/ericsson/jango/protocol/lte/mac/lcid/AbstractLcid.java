/*
 * Dissects an LCID element that is one opaque data block. Subclasses supply the root and data
 * FieldInfo through the two abstract getters. dissect builds the root and adds one child, sized
 * from the parent's "length" field if present, otherwise from the remaining data.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public abstract class AbstractLcid extends AbstractDissector {

	private static final String STRING_LENGTH = "length";
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		//If parent field length is available, use it, otherwise use remaining length
		long length = data.getRemainingLength();
		if(parent.hasField(STRING_LENGTH)){
			// The parent's length is multiplied by 8 before being passed to createType, so a
			// length of 3 gives 24. The 8L literal keeps the product in long arithmetic.
			length = ((int)parent.getField(STRING_LENGTH).getValue(int.class))*8L;
		}
		
		Field root = createRootField(data, getLcidRootField());
		// The data child is read right after the root is created, so the root's position is fixed
		// before the data is consumed.
		root.addChild(data.createField(getLcidDataField(),FieldUtility.createType(length,false)));
		return root;
	}

	protected abstract FieldInfo getLcidRootField();

	protected abstract FieldInfo getLcidDataField();

}
