/*
 * Reads one command-type octet as an unsigned 8-bit field whose text comes from
 * CommandTypeDecoder. The field name is fixed for each instance at construction.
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
 * CommandTypeDissector
 * 
 */
public class CommandTypeDissector extends AbstractDissector {

	/**
	 * Built once, with a "string" tag, and reused for every field this instance creates.
	 */
	private final FieldInfo name_info;

	public CommandTypeDissector(final String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// Lengths are counted in bits, so fewer than 8 remaining means no whole octet is left.
		// Returning null marks the field as absent instead of reading past the end.
		if (data.getRemainingLength() < 8) {
			return null;
		}
		// Set the type
		final IFieldType CT_type = FieldUtility.createType(8, false); //1  octets length
		// A fresh decoder is attached on each call, so fields share no decoder state.
		CT_type.setDecoder(new CommandTypeDecoder());
		return data.createField(this.name_info, CT_type);
	
	}

}
