/*
 * Dissects an SMS-SUBMIT-REPORT TPDU whose layout depends on the RP message type given to the
 * constructor. Types 3 and 5 are parsed; for any other type, dissect returns null without reading.
 * After the header flags, RP type 5 adds the failure cause. The optional tail starts with the
 * parameter indicator, which the timestamp always follows. The indicator's low bits decide which
 * of the protocol identifier, coding scheme and user data are read.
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

/**
 * SMS-SUBMIT-REPORT
 * The TP header depends upon whether this is an acknowledgment of successful transfer
 * (RP message type 3) or an error report (RP message type 5).
 */
public class SmsSubmitReportDissector extends AbstractDissector
{
	private final FieldInfo name_info;

	/** TP-UDHI */
	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");

	/** TP-MTI */
	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");

	/** TP-FCS if present */
	private static final IDissector TP_FCS_DISSECTOR = new FailureCauseDissector("TP-FCS");

	/** TP-PI if present */
	private static final IDissector TP_PI_DISSECTOR = new BasicDissector(FieldUtility.createInfo("TP-PI"), FieldUtility.createType(8, false));

	/** TP-PID if present */
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);

	/** TP_DCS if present */
	private static final IDissector TP_DCS_DISSECTOR = new DataCodingSchemeDissector("TP-DCS");

	/** TP-SCTS */
	private static final IDissector TP_SCTS_DISSECTOR = new ServicesCentreTimeStampDissector("TP-SCTS");

	/**
	 * Fixed for each instance; only the values 3 and 5 lead to parsing.
	 */
	private final int RP_MESSAGE_TYPE;

	public SmsSubmitReportDissector(int rpMessageType)
	{
		this.name_info = FieldUtility.createInfo("SMS_Submit_Report");
		RP_MESSAGE_TYPE = rpMessageType;
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		IDissector userdata_dissector;
		// Returns before any bit is read, so the cursor is left where the caller had it.
		if (RP_MESSAGE_TYPE != 3 && RP_MESSAGE_TYPE != 5)
		{
			return null;
		}
		int UDL_ind = 0;
		int DCS_ind = 0;
		int PID_ind = 0;
		/** 1. Data_Field */
		Field field = createRootField(data, name_info);
		/** 2. TP_UDHI */
		data.movePosition(1);
		// One bit is skipped before TP-UDHI.
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		// Skips four bits between TP-UDHI and TP-MTI.
		data.movePosition(4);
		/** 3. TP_MTI */
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));
		/** 4. TP-FCS if RP-ERROR */
		if (RP_MESSAGE_TYPE == 5 && data.getRemainingLength() > 8)
		{
			// The cause is read only when more than 8 bits remain; with exactly 8 left, they go to
			// the parameter indicator instead.
			field.addChild(TP_FCS_DISSECTOR.dissect(layer, parent, context, data));
		}

		// With under 8 bits left the parameter indicator cannot be read, so the root is returned
		// with only the header fields and, if it was read, the failure cause.
		if (data.getRemainingLength() < 8)
		{
			return field;
		}
		Field TP_PI = TP_PI_DISSECTOR.dissect(layer, parent, context, data);
		field.addChild(TP_PI);
		byte[] pi_bytp = TP_PI.getBytes();
		// PI bit 2 flags user data, bit 1 the coding scheme and bit 0 the protocol identifier;
		// 0x07 sets all three.
		UDL_ind = pi_bytp[0] & 0x04;
		DCS_ind = pi_bytp[0] & 0x02;
		PID_ind = pi_bytp[0] & 0x01;
		/** 5. TP-SCTS */
		field.addChild(TP_SCTS_DISSECTOR.dissect(layer, parent, context, data));
		if (PID_ind != 0)
		{
			field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
		}
		if (DCS_ind != 0)
		{
			byte[] scheme_byte = new byte[1];
			data.get(scheme_byte, data.getCurrentPosition(), (long) 8);
			// The alphabet is bits 3-2 of the DCS octet, read at the current position before it is
			// consumed; 0x0C gives 3.
			int alphabet = (scheme_byte[0] & 0x0C) >>> 2;
			field.addChild(TP_DCS_DISSECTOR.dissect(layer, parent, context, data));

			// User data needs both bit 1 and bit 2 of the PI set, because it is nested in the DCS
			// branch.
			if (UDL_ind != 0)
			{
				userdata_dissector = new UserDataDissector(alphabet);
				field.addChild(userdata_dissector.dissect(layer, parent, context, data));
			}
		}

		return field;
	}
}
