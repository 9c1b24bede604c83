/*
 * Decodes a notification indicator element into a named field whose one child is a notification
 * description rendered by NotificationDescriptionDecoder. The two-argument constructor also hands
 * the base class a TV dissector keyed by the given identifier.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class NotificationIndicatorDissector extends AbstractNasDissector {

	private final FieldInfo info;


	public NotificationIndicatorDissector(String name) {
		this.info = FieldUtility.createInfo(name);
	}

	/**
	 * Variant for an element tagged by iei. The TV dissector built here and the root field info
	 * share the same name.
	 */
	public NotificationIndicatorDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		this.info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = createRootField(data, this.info);
		// Skips one position before the 7-bit description, so the two together span 8.
		data.movePosition(1);
		// The type and its decoder are built anew on each call rather than shared in static
		// fields.
		IFieldType ND_type = FieldUtility.createType(7, false);
		ND_type.setDecoder(new NotificationDescriptionDecoder());
		field.addChild(data.createField(FieldUtility.createInfo("notificationDescription", "string"), ND_type));

		return field;
	}
}
