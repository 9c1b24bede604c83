/*
 * Reads the one-octet data coding scheme as an unsigned 8-bit field and attaches
 * DataCodingSchemeDecoder. That decoder is what turns the raw bits into descriptive text.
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
 * DataCodingSchemeDissector
 * 
 */
public class DataCodingSchemeDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public DataCodingSchemeDissector(String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// An 8-bit minimum is required because the decoder reads a whole byte; null signals that
		// the field is absent.
		if (data.getRemainingLength() < 8) {
			return null;
		}
		final IFieldType scheme_type = FieldUtility.createType(8, false);
		// Each call attaches a new decoder, so nothing is carried from one field to the next.
		scheme_type.setDecoder(new DataCodingSchemeDecoder());
		final Field scheme = data.createField(this.name_info, scheme_type);
		return scheme;
	}
}
