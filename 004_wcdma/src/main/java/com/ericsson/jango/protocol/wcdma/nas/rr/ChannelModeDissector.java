/*
 * Dissects a channel mode element into a named root field with one Mode child, which
 * ChannelModeDecoder renders as text. The one-argument constructor builds the base with no
 * wrapper. The iei constructor passes the base a TVDissector built with the name, the widths 16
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

public class ChannelModeDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo MODE_INFO = FieldUtility.createInfo("Mode", "string");

	public ChannelModeDissector(String name) {
		super();
		this.name_info = FieldUtility.createInfo(name);
	}

	public ChannelModeDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		this.name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// Fewer than the 8 that the mode type consumes yields null instead of a partial field.
		if (data.getRemainingLength() < 8) {
			return null;
		}
		Field CM = createRootField(data, this.name_info);
		IFieldType mode_type = FieldUtility.createType(8, false);
		// The decoder is created per call and bound to a type that is also created per call, so
		// the static MODE_INFO is the only state shared between calls.
		mode_type.setDecoder(new ChannelModeDecoder());
		CM.addChild(data.createField(MODE_INFO, mode_type));

		return CM;

	}


}
