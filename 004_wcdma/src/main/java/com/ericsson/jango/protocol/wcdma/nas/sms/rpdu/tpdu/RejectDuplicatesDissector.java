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
 * RejectDuplicatesDissector
 * <p>
 * Reject Duplicates
 * <p>
 * Used in the SMS-SUBMIT type to indicate if the SC is to accept an 
 * SMS-SUBMIT for an SM still held in the SC which has the same 
 * MR and DA as a previously submitted SM from the same OA. 
 * If set then such an SMS-SUBMIT shall be returned with TP-FCS. 
 * If not set then the SMS-SUBMIT shall be accepted
 *
 */
public class RejectDuplicatesDissector extends AbstractDissector {

	private final FieldInfo name_info;

	public RejectDuplicatesDissector(String name) {
		this.name_info = FieldUtility.createInfo(name, "string");
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		// This is a single-bit flag, so any remaining data is enough to read it; if nothing
		// remains, null is returned.
		if (!data.hasRemainingData()) {
			return null;
		}
		
		// Set the type
		final IFieldType RD_type = FieldUtility.createType(1, false);
		RD_type.setDecoder(new RejectDuplicatesDecoder());
		return data.createField(this.name_info, RD_type);
	}

}
