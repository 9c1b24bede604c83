/*
 * Reads a general problem element as a TLV with tag 0x80 and an 8-bit length, then decodes the
 * first 8 bits of its value as a named problem code child. It returns null whenever the TLV
 * dissector returns null, so a caller can treat the element as absent.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

class GeneralProblemDissector extends AbstractDissector{
	
	private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("generalProblem"), 8, 0x80, 8); 
	
	public GeneralProblemDissector(){		
	}
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		if (field == null) {
			return null;
		}
		// The code is read from the value view, not from data, so only the element's own bytes are
		// used.
		IDataInfo value = data.create(field);
		
		FieldInfo code_info = FieldUtility.createInfo("generalProblemCode", "string");
		// Only one octet is decoded; any further value bytes are not split into fields.
		IFieldType code_type = FieldUtility.createType(8, false);
		code_type.setDecoder(new GeneralProblemCodeDecoder());
		field.addChild(value.createField(code_info, code_type));
		return field;
	}

}
