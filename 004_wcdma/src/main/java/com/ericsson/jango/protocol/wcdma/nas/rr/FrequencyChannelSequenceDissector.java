/*
 * Reads a frequency channel sequence as one field with no subfields, either at its position or
 * behind a tag.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class FrequencyChannelSequenceDissector extends AbstractDissector {
	private final FieldInfo name_info;
	private final IDissector DISSECTOR;

	public FrequencyChannelSequenceDissector(String name) {
		name_info = FieldUtility.createInfo(name);
		// Without an IEI, the element is read as a plain 72-bit field.
		DISSECTOR = new BasicDissector(
				name_info,
				FieldUtility.createType(72,false));
	}
	
	public FrequencyChannelSequenceDissector(String name, int iei) {
		name_info = FieldUtility.createInfo(name);
		// The width 80 equals the 72 used in the untagged form plus 8, the value passed after the
		// IEI.
		DISSECTOR = new TVDissector(name_info, 80, iei,8);
	}
	
	/**
	 * Returns the wrapper's field directly, so nothing is decoded beyond what the wrapper does.
	 */
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return DISSECTOR.dissect(layer, parent, context, data);
	}
}
