/*
 * Reads TP-SRR as a single bit at the current cursor position. StatusReportRequestDecoder gives
 * the value its text.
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
 * Dissects the TP-SRR field.
 */
public class StatusReportRequestDissector extends AbstractDissector
{
	private final FieldInfo name_info;

	public StatusReportRequestDissector(String name)
	{
		name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		/** 1 bit */
		if (!data.hasRemainingData())
		{
			// Returns null and leaves the cursor untouched when no data remains.
			return null;
		}
		// The type is one bit wide and gets a new decoder on each call, so calls share neither
		// object.
		IFieldType SRR_type = FieldUtility.createType(1, false);
		SRR_type.setDecoder(new StatusReportRequestDecoder());
		return data.createField(name_info, SRR_type);
	}
}
