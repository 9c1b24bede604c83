/*
 * Dissects a channel mode 2 element into a named root field with a single Mode child, whose text
 * comes from ChannelMode2Decoder. The one-argument constructor builds the base with no wrapper.
 * The iei constructor gives the base class a TVDissector built with the same name, the widths 16
 * and 8, and the identifier.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class ChannelMode2Dissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo MODE_INFO = FieldUtility.createInfo("Mode", "string");

	public ChannelMode2Dissector(String name) {
		super();
		this.name_info = FieldUtility.createInfo(name);
	}

	public ChannelMode2Dissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		this.name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// If fewer than 8 remain, the method returns null, so callers must cope with a missing
		// field; 8 matches the width of the mode type created below.
		if (data.getRemainingLength() < 8){
			return null;
		}
		Field CM2 = createRootField(data, this.name_info);
		IFieldType mode_type = FieldUtility.createType(8, false);
		// A new decoder is built on every call, so no decoder instance is shared between messages.
		mode_type.setDecoder(new ChannelMode2Decoder());
		CM2.addChild(data.createField(MODE_INFO, mode_type));

		return CM2;

	}


}
