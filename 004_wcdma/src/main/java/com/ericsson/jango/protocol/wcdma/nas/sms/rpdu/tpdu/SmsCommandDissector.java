/*
 * Parses an SMS command TPDU into one root field with named children. The first octet is split
 * among flag dissectors, with unparsed bits skipped. Then come, in fixed order, TP-MR, TP-PID,
 * TP-CT, TP-MN, the TP-DA address and the length-prefixed TP-CD. Every step consumes from the
 * shared data position, so the calls must stay in this order.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SmsCommandDissector extends AbstractDissector{

	private final FieldInfo name_info;
	
	/**
	 * The sub-dissectors and types are static, so one instance of each serves every
	 * SmsCommandDissector.
	 */
	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");
	private static final IDissector TP_SRR_DISSECTOR = new StatusReportRequestDissector("TP-SRR");
	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");
	private static final FieldInfo TP_MR_INFO = FieldUtility.createInfo("TP-MR","int");
	private static final IFieldType TP_MR_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);
	private static final IDissector TP_CT_DISSECTOR = new CommandTypeDissector("TP-CT");
	private static final FieldInfo TP_MN_INFO = FieldUtility.createInfo("TP-MN","int");
	private static final IFieldType TP_MN_TYPE = FieldUtility.createType(8, false);
	private static final IDissector TP_DA_DISSECTOR = new TlAddressDissector("TP-DA");
	private static final IDissector TP_CD_DISSECTOR = new LVDissector(FieldUtility.createInfo("TP-CD"), 8);
	
	
	public SmsCommandDissector() 
	{
		name_info = FieldUtility.createInfo("SMS_Command");
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,final MessageContext context,final IDataInfo data) 
	{
		Field field = createRootField(data, name_info);
		
		// The moves of 1 and then 3 skip the first-octet bits that are not parsed into flag
		// fields, leaving TP-MTI last.
		data.movePosition(1);
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_SRR_DISSECTOR.dissect(layer, parent, context, data));
		data.movePosition(3);
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(data.createField(TP_MR_INFO, TP_MR_TYPE));
		field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
		field.addChild(TP_CT_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(data.createField(TP_MN_INFO, TP_MN_TYPE));
		// TP-CD starts wherever TlAddressDissector leaves the position, so its offset varies with
		// the address.
		field.addChild(TP_DA_DISSECTOR.dissect(layer, parent, context, data));
		// TP-CD is read as an 8-bit length followed by that much content.
		field.addChild(TP_CD_DISSECTOR.dissect(layer, parent, context, data));
		
		
		return field;
		
	}

}
