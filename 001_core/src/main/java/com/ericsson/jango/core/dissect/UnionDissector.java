/*
 * Dissects a union: it finds a selector value and passes it, with the layer, parent, context and
 * data, to the inherited getField, which yields the member field. The selector comes either from a
 * field already decoded under the parent, named through setIdField, or from internalTypeSize raw
 * bytes at the current position, so one of the setters must run before dissect.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.StringUtil;

public class UnionDissector extends AbstractUnionDissector {
	private String idField;
	private int internalTypeSize;

	public UnionDissector(FieldInfo fieldInfo, IFieldType fieldType) {
		super(fieldInfo, fieldType);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ericsson.jango.core.dissect.AbstractDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		int idValue = 0;

		// A named id field wins over an internal size; with neither set, the selector stays 0.
		if ((this.idField == null) && (this.internalTypeSize > 0)) {
			byte[] idBytes = new byte[this.internalTypeSize];
			// The length is given in bits, so a size of 2 reads 16 bits.
			data.get(idBytes, data.getCurrentPosition(), this.internalTypeSize * 8L);
			idValue = Convert.toUInt(idBytes);
		} else if (this.idField != null)
			idValue = parent.getField(this.idField).getValue(int.class);

		return getField(idValue, layer, parent, context, data);
	}

	public void setIdField(String idField) {
		// Empty names and "NA" are ignored and any earlier id field is kept, so a configured byte
		// size still applies.
		if (!StringUtil.isEmptyString(idField) && !"NA".equals(idField))
			this.idField = idField;
	}

	public void setInternalTypeSize(int typeSize) {
		this.internalTypeSize = typeSize;
	}

}
