/*
 * Reads the single more-messages-to-send bit as an unsigned one-bit field labelled by
 * MoreMessagesToSendDecoder. It returns null when no data is left.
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
 * MoreMessagesToSendDissector
 * <p>
 * More Messages to Send
 * 
 */
public class MoreMessagesToSendDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public MoreMessagesToSendDissector(String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// One bit is enough here, so any remaining data passes, unlike the 8-bit guards used for
		// whole-octet fields.
		if (!data.hasRemainingData()) {
			return null;
		}
		// Set the type
		final IFieldType MMS_type = FieldUtility.createType(1, false);
		MMS_type.setDecoder(new MoreMessagesToSendDecoder());
		return data.createField(this.name_info, MMS_type);
	}

}
