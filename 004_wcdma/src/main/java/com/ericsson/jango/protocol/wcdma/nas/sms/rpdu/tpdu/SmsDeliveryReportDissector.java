/*
 * Parses an SMS delivery report TPDU for RP message types 2 and 4, and returns null for any other
 * type. After the first octet's flag fields, type 4 adds TP-FCS. The TP-PI octet then decides
 * which optional parts follow, since its bits gate TP-PID, the DCS and the user data. The DCS is
 * inspected before it is consumed, so the user-data dissector knows its alphabet.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SmsDeliveryReportDissector extends AbstractDissector{

	private final FieldInfo name_info;
	private final int RP_MESSAGE_TYPE; // 2 ; RP DELIVER REPORTAck 4; RP DELIVER REPORT ERROR
	

	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");
	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");
	private static final IDissector TP_FCS_DISSECTOR = new FailureCauseDissector("TP-FCS");
	private static final IDissector TP_PI_DISSECTOR = new BasicDissector(FieldUtility.createInfo("TP-PI"),
			FieldUtility.createType(8, false));
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);
	private static final IDissector TP_DCS_DISSECTOR = new DataCodingSchemeDissector("TP-DCS");

	
	public SmsDeliveryReportDissector(int message_type) 
	{
		name_info = FieldUtility.createInfo("SMS_Delivery_Report");
		RP_MESSAGE_TYPE = message_type;
	}
	
	@Override
	public Field dissect(final Layer layer, final Field parent,final MessageContext context,final IDataInfo data) 
	{
		if((RP_MESSAGE_TYPE!=2) && (RP_MESSAGE_TYPE!=4))
			return null;
		
		int UDL_ind = 0;int DCS_ind = 0;int PID_ind=0;
		
		Field field = createRootField(data, name_info);
		// The moves of 1 and then 4 skip the first-octet bits that are not parsed into flag
		// fields, leaving TP-MTI last.
		data.movePosition(1);
		
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		data.movePosition(4);
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));
			
		if(RP_MESSAGE_TYPE==4)
			field.addChild(TP_FCS_DISSECTOR.dissect(layer, parent, context, data));
		// TP-PI is kept in a variable because its indicator bits are needed below, not only added
		// as a child.
		Field TP_PI = TP_PI_DISSECTOR.dissect(layer, parent, context, data);
		field.addChild(TP_PI);
		byte[] pi_bytp = TP_PI.getBytes();
		// For example, TP-PI 0x07 sets all three indicators, so PID, DCS and user data follow.
		// TP-PI 0x05 gives PID only, because user data is read only inside the DCS branch.
		UDL_ind = pi_bytp[0] & 0x04;
		DCS_ind = pi_bytp[0] & 0x02;
		PID_ind = pi_bytp[0] & 0x01;
		
		if(PID_ind!=0)
			field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
		if(DCS_ind!=0)
		{
			byte[] scheme_byte = new byte[1];
			// Reads the DCS octet before TP_DCS_DISSECTOR consumes it, and takes bits 2 and 3 as
			// the alphabet for UserDataDissector.
			data.get(scheme_byte, data.getCurrentPosition(), 8);
			int alphabet = scheme_byte[0] & 0x0C;
			alphabet >>>= 2;
			field.addChild(TP_DCS_DISSECTOR.dissect(layer, parent, context, data));
			if(UDL_ind!=0)
			{
				IDissector userdata_dissector = new UserDataDissector(alphabet);
				field.addChild(userdata_dissector.dissect(layer, parent, context, data));
			}
				
		}
		return field;
	}
}
