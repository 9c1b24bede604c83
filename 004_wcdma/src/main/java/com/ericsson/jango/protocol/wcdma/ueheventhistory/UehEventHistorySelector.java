/*
 * Decides whether the UE event history dissector applies by inspecting a text field of the given
 * layer. For a CPP layer that is the "message" field; for a TRI layer it is the "msg" field of its
 * first child. The layer matches when that text contains "CONTEXT HISTORY BUFFER". A null layer, a
 * missing field or any other layer name gives false.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.regex.Pattern;

public class UehEventHistorySelector implements ISelector {

	private static final Pattern CONTEXT_PATTERN_1 = Pattern.compile("([CONTEXT HISTORY BUFFER]), [\\w]+");

	@Override
	public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
		if (layer == null) {
			return false;
		}

		if (layer.getName().equals("CPP")) {
			Field field = layer.getField("message");
			if (field == null) {
				return false;
			}

			return containsUeh(field);
		} else if (layer.getName().equals("TRI")) {
			// Unlike the CPP case, the text sits inside the layer's first child field.
			Field field = (Field) layer.getField(0).getField("msg");
			if (field == null) {
				return false;
			}

			return containsUeh(field);
		}

		return false;
	}

	private boolean containsUeh(IField messageField) {
		String message = messageField.getValue(String.class);

		if (message.contains("CONTEXT HISTORY BUFFER")) {
			return true;
		}

		return false;
	}

}
