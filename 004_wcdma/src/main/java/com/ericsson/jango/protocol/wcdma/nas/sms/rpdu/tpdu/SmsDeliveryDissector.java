/*
 * Parses an SMS delivery TPDU. It reads the first octet's flag fields, then the originating
 * address, TP-PID, the data coding scheme, the service-centre time stamp and the user data. All
 * reads share the data position in this fixed order. The DCS octet is inspected before it is
 * consumed, so the user-data dissector can be built with the alphabet it encodes.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SmsDeliveryDissector extends AbstractDissector{
	private final FieldInfo name_info;
	
	
	/**
	 * The sub-dissectors are static and shared by all instances; only UserDataDissector is created
	 * per call, because it depends on the alphabet.
	 */
	private static final IDissector TP_RP_DISSECTOR = new ReplyPathDissector("TP-RP");
	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");
	private static final IDissector TP_SRI_DISSECTOR = new StatusReportIndicationDissector("TP-SRI");
	private static final IDissector TP_MMS_DISSECTOR = new MoreMessagesToSendDissector("TP-MMS");
	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");
	private static final IDissector TP_OA_DISSECTOR = new TlAddressDissector("TP-OA");
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);
	private static final IDissector TP_DCS_DISSECTOR = new DataCodingSchemeDissector("TP-DCS");
	private static final IDissector TP_SCTS_DISSECTOR = new ServicesCentreTimeStampDissector("TP-SCTS");
	
	public SmsDeliveryDissector() 
	{
		name_info = FieldUtility.createInfo("SMS_Delivery");
	}
	
	@Override
	public Field dissect(final Layer layer, final Field parent,final MessageContext context,final IDataInfo data) 
	{
		Field field = createRootField(data, name_info);
		
		field.addChild(TP_RP_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_SRI_DISSECTOR.dissect(layer, parent, context, data));
		// Skips two unparsed bits of the first octet, between TP-SRI and TP-MMS.
		data.movePosition(2);
		field.addChild(TP_MMS_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));	
		
		field.addChild(TP_OA_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
		
		byte[] scheme_byte = new byte[1];
		// Reads the DCS octet at the current position without consuming it; TP_DCS_DISSECTOR still
		// parses it next.
		data.get(scheme_byte, data.getCurrentPosition(), 8);
		// The alphabet is bits 2 and 3 of DCS; for 0x08, 0x08 & 0x0C is 0x08, and shifting right
		// by 2 gives 2.
		int alphabet = scheme_byte[0] & 0x0C;
		alphabet >>>= 2;
		
		field.addChild(TP_DCS_DISSECTOR.dissect(layer, parent, context, data));
		// TP_SCTS_DISSECTOR returns null when fewer than 56 bits remain, and the user data is
		// still attempted after it.
		field.addChild(TP_SCTS_DISSECTOR.dissect(layer, parent, context, data));
		
		IDissector userdata_dissector = new UserDataDissector(alphabet);
		field.addChild(userdata_dissector.dissect(layer, parent, context, data));
		
		return field;
	}

}
