/*
 * Emits a single one-bit field, decoded by UserDataHeaderIndicatorDecoder and named by the
 * constructor argument. It returns null when no data remains.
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

public class UserDataHeaderIndicatorDissector extends AbstractDissector {

	private final FieldInfo name_info;
	
	public UserDataHeaderIndicatorDissector(String name) {
		name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		// Any remaining data is taken as enough for the one bit read below.
		if(!data.hasRemainingData()) {
			return null;
		}
		
		// A fresh type and decoder are built on every call rather than shared.
		IFieldType UDHI_type = FieldUtility.createType(1, false);
		UDHI_type.setDecoder(new UserDataHeaderIndicatorDecoder());
		
		return data.createField(name_info, UDHI_type);
	}

}
