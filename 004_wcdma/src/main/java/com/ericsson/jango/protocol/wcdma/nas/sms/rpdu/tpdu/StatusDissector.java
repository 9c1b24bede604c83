/*
 * Reads TP-ST as the 7 bits that follow one skipped bit, decoded to text by StatusDecoder.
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
 * Dissects the TP-ST field.
 */
public class StatusDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public StatusDissector(String name) {
		name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		/** 1 byte */
		if (data.getRemainingLength() < 8)
		{
			// Needs a full octet; with fewer than 8 bits left it returns null and consumes
			// nothing.
			return null;
		}
		// Skips the top bit, so only values 0-127 reach the decoder.
		data.movePosition(1);
		// A new type and decoder are built on each call.
		IFieldType ST_type = FieldUtility.createType(7, false);
		ST_type.setDecoder(new StatusDecoder());
		return data.createField(name_info, ST_type);
	}
}
