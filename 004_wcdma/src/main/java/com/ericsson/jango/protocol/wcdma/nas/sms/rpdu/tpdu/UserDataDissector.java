/*
 * Dissects SMS user data as a length octet followed by a data block. The bit width of the block
 * depends on the coding scheme given at construction. The length octet is peeked and converted to
 * bits, and both parts are checked to fit before anything is consumed. The result is a user_data
 * root with a UDL child and a UD child.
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
 * Dissector for the UserData.
 *
 */
public class UserDataDissector extends AbstractDissector {
	
	private final FieldInfo name_info;
	/**
	 * Only 0, 1 and 2 are handled; any other value leaves the data width at 0, so UD becomes a
	 * zero-width field.
	 */
	private final int dataCodingScheme;
	
	private static final FieldInfo UDL_INFO = FieldUtility.createInfo("UDL", "int");
	private static final IFieldType UDL_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo UD_INFO = FieldUtility.createInfo("UD");
	
	public UserDataDissector(int scheme) {
		name_info = FieldUtility.createInfo("user_data");
		dataCodingScheme = scheme;
	}

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		if (data.getRemainingLength() < 8) {
			return null;
		}
		
		int length = 0;
		byte[] length_byte = new byte[1];
		data.get(length_byte, data.getCurrentPosition(), 8);
		int i = length_byte[0] & 0xFF; 
		if (dataCodingScheme == 0) { // GSM 7 bit default alphabet, septets packed into octets
			// Septets are rounded up to whole octets; 10 septets give (70 + 7) / 8 = 9 octets, or
			// 72 bits.
			length = (i * 7 + 7) / 8 * 8;
		} else if (dataCodingScheme == 1) { // 8 bit data
			length = i * 8;
		} else if (dataCodingScheme == 2) { // UCS2 (16bit)
			// The count is in octets.
			length = i * 8;
		} 
		
		// The 8 extra bits are for the length octet itself.
		if(data.getRemainingLength() < (length + 8)) {
			return null;
		}
		
		Field userdata = createRootField(data, name_info);
		
		// This field reads the length octet that was only peeked above.
		userdata.addChild(data.createField(UDL_INFO, UDL_TYPE));
		
		IFieldType UD_type = FieldUtility.createType(length, false);
		userdata.addChild(data.createField(UD_INFO, UD_type));
		
		return userdata;
	}

}
