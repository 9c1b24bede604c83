package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class TerminatedStringDissector extends AbstractDissector {
	private final FieldInfo fieldInfo;

	/**
	 * Constructor method, set the field name to the string name.
	 * @param name
	 * 			the field name.
	 */
	public TerminatedStringDissector(String name) {
		this.fieldInfo = FieldUtility.createInfo(name, "string");
	}

	/*
	 * (non-Javadoc)
	 * @see com.ericsson.jango.core.dissect.AbstractDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Lengths and offsets are in bits, so each byte read advances 8; the terminating zero byte
		// is counted in the field length.
		long fieldOffset = data.getCurrentPosition();
		long fieldLength = 0;
		// Ends at the first zero byte, or at the end of the data; getByte takes an offset in the
		// whole data, so the view's offset is added.
		while (fieldOffset < data.getLength()) {
			int curentByte = data.getByte(data.getOffset() + fieldOffset);
			fieldLength += 8;  // update field length
			fieldOffset += 8;
			if (curentByte == 0) // the terminating zero byte '\0' is part of the field
				break;
		}
		IFieldType fieldType = FieldUtility.createType(fieldLength, false);

		return data.createField(fieldInfo, fieldType);
	}

}
