/*
 * Emits a padding field covering all remaining data only when two conditions hold. The context
 * must mark the element as last, and the parent's lcid must equal 0x1F. In every other case it
 * returns null.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidPadding extends AbstractDissector {
	
	/**
	 * Context key read by dissect. Its value must be the string "true" for padding to be produced;
	 * any other value or an absent key yields null.
	 */
	public static final String IS_LAST = "IsLast";
	
	private static final FieldInfo FIELD_MAC_PADDING = FieldUtility.createInfo("padding");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		if("true".equals(context.get(IS_LAST))){
			int lcid = (int)parent.getField("lcid").getValue(int.class);
			// The byte 0x1F is widened to int 31 for the comparison with lcid.
			byte padSize = (byte)0x1F;
			//Check if padding field found on last byte
			if(lcid == padSize){
				// The padding field is not wrapped in a root field and takes every remaining unit
				// of data.
				return data.createField(FIELD_MAC_PADDING, FieldUtility.createType(data.getRemainingLength(),false));
			}
		}		
		//No padding field found or not last byte
		return null;
	}	

}
