/*
 * Reads the one-bit reply-path flag as an unsigned field labelled by ReplyPathDecoder. It returns
 * null only when no data remains.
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
 * ReplyPathDissector
 * <p>
 * Reply Path
 *
 */
public class ReplyPathDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public ReplyPathDissector(final String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// A single bit suffices, so any remaining data is enough to proceed.
		if (!data.hasRemainingData()) {
			return null;
		}
		final IFieldType RP_type = FieldUtility.createType(1, false);
		// A new decoder is attached per call.
		RP_type.setDecoder(new ReplyPathDecoder());
		return data.createField(this.name_info, RP_type);
	}

}
