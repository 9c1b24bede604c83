/*
 * Dissects a neighbour cell description into a root field. It skips two positions, then reads
 * three children in order: an extension indication as U1, a BA value that BaDecoder turns into
 * text, and a 124-wide binary bits field. The BA type is built once and given its decoder in the
 * static initializer, so every dissection shares it.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.neighbourcelldescription;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Performs the message dissection for a Neighbour Cell Description
 * 
 */
public class NeighbourCellDescriptionDissector extends AbstractDissector {
	private final static FieldInfo NEIGHBOUR_CELL_DESCRIPTION = FieldUtility
			.createInfo("neighbourCellDescription");

	private final static FieldInfo EXTENSION_INDICATION = FieldUtility
			.createInfo("extensionIndication", "int");

	private final static FieldInfo BA_FIELD = FieldUtility.createInfo("ba",
			"string");
	/**
	 * Width 1 fits BaDecoder, which registers meanings only for the values 0x00 and 0x01.
	 */
	private final static IFieldType BA_TYPE = FieldUtility
			.createType(1, false);

	private final static FieldInfo BITS = FieldUtility.createInfo("bits",
			"binary");

	static {
		BA_TYPE.setDecoder(new BaDecoder());
	}

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext messageContext, IDataInfo data) {
		Field rootField = createRootField(data, NEIGHBOUR_CELL_DESCRIPTION);
		// skip the two leading positions before the extension indication
		data.movePosition(2);
		
		rootField.addChild(data.createField(EXTENSION_INDICATION,
				FieldTypeRegistry.U1));
		rootField.addChild(data.createField(BA_FIELD, BA_TYPE));
		// A new 124-wide type is created on every call, and this field gets no decoder.
		rootField.addChild(data.createField(BITS, FieldUtility.createType(124, false)));
		return rootField;
	}
}
