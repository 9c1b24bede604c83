package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * ==== User-user
  * The purpose of the User-user information element is to:
  * - transport a simple signalling message between the grouped mobile users.
  * 
   * ===== Description
  * include::cl_user-information.adoc[leveloffset=+1]
 * The user-to-user information element shall be coded as shown in Figure 10.5.188/3GPP TS 24.008 and Table
  * 10.5.190/3GPP TS 24.008.
  * The purpose of the User-user information element is to:
  * - transport a simple signalling message between the mobile users.
   * 
  * 
  * [NOTE]
  * In the case of a mobile terminated call setup, a recipient may fail to receive a user-to-user information element due
  * to interworking with ISDN or a network operator option (i.e., provision of information related to (9.9) and (9.10)
  * to the calling party at the time of the call establishment). Similarly, a remote user which does not subscribe to the
  * user-to-user service may fail to receive the information element, or a recipient may fail to respond to the element.
  * In any case, no indication will be given to the sender that transfer of the user-to-user information failed.
  * In the case of a mobile originated call setup when the network fails to receive a user-to-user information element in
  * the SETUP message, it has to send a RELEASE COMPLETE message towards the mobile station.
   * 
  * The user-to-user information element is included only when user-to-user signalling information is available within
 * the mobile station. The coding optimizes the function for short user-to-user messages. For longer messages, the
 * protocol discriminator could identify the remainder of the contents of the user-to-user information element as
 * user only protocol, which would allow a later phase to handle the rest of the message. 
 * 
 */

public class UseruserDissector extends AbstractDissector {
    
	/**
	 * The dissector is kept per instance because its name and framing, LV or TLV, depend on the
	 * constructor used.
	 */
	private final IDissector DISSECTOR;
	
	private final FieldInfo USER_USER_INFO;
	// decoder
	private static final IDecoder USER_USER_PROTOCOL_DISCRIMINATOR_DECODER = new UseruserProtocolDiscriminatorDecoder();
	
	// field type
	private static final IFieldType USER_USER_PROTOCOL_DISCRIMINATOR_TYPE = FieldUtility.createType(8,false);

	// field info
	private static final FieldInfo USER_USER_PROTOCOL_DISCRIMINATOR_INFO = FieldUtility.createInfo("user-userProtocolDiscriminator" , "string");
	
    /**
     * Length-value form with no tag, for use where the element's position is fixed.
     */
    public UseruserDissector(String name) {
		USER_USER_INFO = FieldUtility.createInfo(name);
    	DISSECTOR = new LVDissector(USER_USER_INFO, 8);
		// The static discriminator type is shared by all instances, and each constructor sets the
		// same decoder on it again, which has the same effect every time.
		USER_USER_PROTOCOL_DISCRIMINATOR_TYPE.setDecoder(USER_USER_PROTOCOL_DISCRIMINATOR_DECODER);
	}
    
    public UseruserDissector(String name,int iei) {
		USER_USER_INFO =FieldUtility.createInfo(name);
		// Tag-length-value form; the caller supplies the element identifier.
		DISSECTOR = new TLVDissector(USER_USER_INFO,8, iei, 8);
		USER_USER_PROTOCOL_DISCRIMINATOR_TYPE.setDecoder(USER_USER_PROTOCOL_DISCRIMINATOR_DECODER);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field tlvField = DISSECTOR.dissect(layer, parent, context, data);
		// A null result from the LV or TLV dissector is passed on, and nothing is parsed.
		if (tlvField == null) {
			return null;
		}
		IDataInfo tlvData = data.create(tlvField);
		return dissectInternal(tlvData,context,layer);	
	}
	
	public Field dissectInternal(IDataInfo tlvData,
			MessageContext context, Layer layer) {
		// The root field is always named "user-user", whatever name was given to the constructor.
		Field userinfo = createRootField(tlvData, FieldUtility.createInfo("user-user"));
		// The protocol discriminator is the first octet of the value.
		userinfo.addChild(tlvData.createField(USER_USER_PROTOCOL_DISCRIMINATOR_INFO, USER_USER_PROTOCOL_DISCRIMINATOR_TYPE));
		// Everything after the discriminator is taken as one user information field; its width is
		// the remaining length.
		userinfo.addChild(tlvData.createField(FieldUtility.createInfo("userInformation"),
						FieldUtility.createType(tlvData.getRemainingLength(), false)));
		return userinfo;
	}
}
