package com.ericsson.jango.protocol.lte.rlc;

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
 * This class dissects the fields of the RLC UMD PDU.
 * 
 */
public class UmdPduDissector extends AbstractDissector {

	/** expected key in the {@link MessageContext} */
	public static final String UM_SN_WIDTH_IS_0 = "SN-0";

	/** the field information for the whole UMD PDU */
	private static final FieldInfo FIELD_UMD_HEADER = FieldUtility.createInfo("umdPdu");

	/** field information for the reserved field */
	private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");

	@Override
	public Field dissect(Layer parentLayer, Field parentField, MessageContext context, IDataInfo data) {
		// create root field for UMD PDU
		Field rootField = createRootField(data, FIELD_UMD_HEADER);

		// create and add children for UMD PDU
		IFieldType snType = null;
		// The context value is compared as the string "true", so a missing key or any other value
		// selects the 10-bit layout.
		if ("true".equals(context.get(UM_SN_WIDTH_IS_0))) {
			// With the short layout, the header has no reserved bits and the sequence number is 5
			// bits wide.
			snType = FieldTypeRegistry.U5;
		} else {
			// insert reserved field
			rootField.addChild(data.createField(FIELD_RESERVED, FieldTypeRegistry.U3));
			// With the long layout, 3 reserved bits come first and the sequence number is 10 bits
			// wide.
			snType = FieldTypeRegistry.U10;
		}

		// insert the fields into the root
		rootField.addChild(data.createField(RlcDissectorHelper.FIELD_FRAMING_INFO, RlcDissectorHelper.TYPE_FRAMING_INFO));
		// The extension field is kept in a variable because its value decides how the rest of the
		// PDU is parsed.
		Field extensionField = data.createField(RlcDissectorHelper.FIELD_EXTENSION, FieldTypeRegistry.U1);
		rootField.addChild(extensionField);
		// Children are added in wire order: reserved (long layout only), framing info, extension,
		// then sequence number.
		rootField.addChild(data.createField(RlcDissectorHelper.FIELD_SEQUENCE_NUMBER, snType));

		// if the extension field is 1, the PDU contains LI fields
		boolean containsLi = (Integer) extensionField.getValue(int.class) == 1;

		// check if we should parse the data as PDU with or without LI
		if (containsLi) {
			// An extension bit of 1 means length indicator subheaders follow, and the helper
			// parses them together with the data.
			RlcDissectorHelper.createSubheadersAndData(data, rootField, containsLi);
		} else {
			// With no length indicators, everything that remains after the header is one data
			// field.
			rootField.addChild(data.createField(RlcDissectorHelper.FIELD_DATA, FieldUtility.createType(data.getRemainingLength(), false)));
		}

		return rootField;
	}
}
