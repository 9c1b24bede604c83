/*
 * Dissects the user information element in two stages over the same data. First a header dissector
 * configured from user-infomation.cfg.xml runs. Then a user-user dissector in length-value form,
 * with an 8-bit length, reads the next part. The user-user result is attached under the header
 * field. Anything still left becomes one extra 8-bit field named moreData.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 *  ==== User-user
  * The purpose of the User-user information element is to:
  * - transport a simple signalling message between the grouped mobile users.
 * include::cl_user-information.adoc[leveloffset=+1]
 */
public class UserInfomationDissector extends AbstractDissector {
    
	/**
	 * Built once in the static block from the XML configuration and shared by all instances.
	 */
	private static final IDissector HEADER_DISSECTOR;
    
	/* user-user */
	private static final IDissector USER_USER_DISSECTOR = new UseruserDissector("user-user");

	static {
		HEADER_DISSECTOR = DissectorBuilder.createDissector(UserInfomationDissector.class,
															"user-infomation.cfg.xml");
	}
    
	public UserInfomationDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent,  MessageContext context,  IDataInfo data) {	
		Field info = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Runs on the same data after the header, so it starts where the header stopped; it is
		// given parent, while its result is added under info.
		info.addChild(USER_USER_DISSECTOR.dissect(layer, parent, context, data));
		
		//  Unparsed data
		if (data.hasRemainingData()) {
			// The type is 8 bits wide, so this child covers one octet of what remains.
			info.addChild(data.createField(FieldUtility.createInfo("moreData"), FieldUtility.createType(8, false)));
		}
		return info;
	}
}
