/*
 * Reads the 2-bit message type indicator and picks its label table from the message direction
 * stored in the context. The same numbers mean different message types uplink and downlink, so the
 * direction must be in the context before this dissector runs.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * MessageTypeIndicatorDissector
 * <p>
 * Message Type Indicator
 * 
 */
public class MessageTypeIndicatorDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public MessageTypeIndicatorDissector(final String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// Only 2 bits are needed, so the guard is lower than the octet-wide dissectors' 8.
		if (data.getRemainingLength() < 2) {
			return null;
		}
		// Set the type
		final IFieldType MTI_type = FieldUtility.createType(2, false); //2 bits length
		// If direction is null, equals throws. Any value other than "UL" or "DL" leaves the field
		// with no decoder from this class.
		final String direction = context.get("direction");
		if (direction.equals("UL")) {
			MTI_type.setDecoder(new MessageTypeIndicatorULDecoder());
		} else if (direction.equals("DL")) {
			MTI_type.setDecoder(new MessageTypeIndicatorDLDecoder());
		}
		return data.createField(this.name_info, MTI_type);
	}
}
