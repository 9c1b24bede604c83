/*
 * Emits one 2-bit validity period format field, decoded by ValidityPeriodFormatDecoder and named
 * by the constructor argument. It returns null when fewer than 2 bits remain.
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

public class ValidityPeriodFormatDissector extends AbstractDissector {
	
	private final FieldInfo name_info;
	
	public ValidityPeriodFormatDissector(String name) {
		name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(Layer layer, Field parent, 
			MessageContext context, IDataInfo data) {
		
		// Lengths here are in bits, matching the 2-bit width of the field created below.
		if(data.getRemainingLength() < 2) {
			return null;
		}
		
		IFieldType VPF_type = FieldUtility.createType(2, false);
		VPF_type.setDecoder(new ValidityPeriodFormatDecoder());
		
		return data.createField(name_info, VPF_type);
	}
}
