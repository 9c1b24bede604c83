/*
 * Wraps all the remaining payload bytes in one opaque "data" field and does no further parsing.
 */
package com.ericsson.jango.protocol.lte.rtt;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RttDissector extends AbstractDissector {

	@Override
	public Field dissect(Layer parentLayer, Field parentField, MessageContext context, IDataInfo data) {
		// The field type is sized from the remaining length, so an empty remainder yields a
		// zero-length field.
		Field field = data.createField(FieldUtility.createInfo("data"), FieldUtility.createType(data.getRemainingLength(), false));
		return field;
	}

}
