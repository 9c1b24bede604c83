/*
 * Dissects an SMS-STATUS-REPORT TPDU into one root field with child fields, reading in wire order
 * from the shared IDataInfo cursor. Each sub-dissector and createField call consumes bits at the
 * current position, so the order of calls here is the layout. The layout runs: header flag bits
 * with skipped gaps, the message reference, the recipient address, two timestamps and the status.
 * Only if at least one octet is left does it read the parameter indicator, whose low three bits
 * decide whether the protocol identifier, coding scheme and user data follow.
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
 * SMS-STATUS-REPORT
 * Reports on the status of a previously submitted SMS.
 */
public class SmsStatusReportDissector extends AbstractDissector
{
	private final FieldInfo name_info;

	/** TP-UDHI TP-SRQ */
	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");
	private static final IDissector TP_SRQ_DISSECTOR = new StatusReportQualifierDissector("TP_SRQ");

	/** TP-MMS TP-MTI(SMS-STATUS-REPORT) */
	private static final IDissector TP_MMS_DISSECTOR = new MoreMessagesToSendDissector("TP-MMS");
	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");

	/** TP-MR */
	private static final FieldInfo TP_MR_INFO = FieldUtility.createInfo("TP-MR", "int");
	/**
	 * Eight unsigned bits, so the message reference is read as one whole octet.
	 */
	private static final IFieldType TP_MR_TYPE = FieldUtility.createType(8, false);

	/** TP-RA TP-SCTS TP-DT */
	private static final IDissector TP_RA_DISSECTOR = new TlAddressDissector("TP-RA");
	private static final IDissector TP_SCTS_DISSECTOR = new ServicesCentreTimeStampDissector("TP-SCTS");
	/**
	 * TP-DT reuses the timestamp dissector, so it is parsed with the same layout as TP-SCTS.
	 */
	private static final IDissector TP_DT_DISSECTOR = new ServicesCentreTimeStampDissector("TP-DT");

	/** TP_ST */
	private static final IDissector TP_ST_DISSECTOR = new StatusDissector("TP-ST");

	/** TP-PI if present */
	private static final IDissector TP_PI_DISSECTOR = new BasicDissector(FieldUtility.createInfo("TP-PI"), FieldUtility.createType(8, false));

	/** TP-PID if present */
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);

	/** TP_DCS if present */
	private static final IDissector TP_DCS_DISSECTOR = new DataCodingSchemeDissector("TP-DCS");

	public SmsStatusReportDissector()
	{
		name_info = FieldUtility.createInfo("SMS_Status_Report");
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		IDissector userdata_dissector;
		/** 1. Data_Field */
		Field field = createRootField(data, name_info);
		/** 2. TP_UDHI TP-SRQ */
		data.movePosition(1);
		// One bit is skipped before TP-UDHI; positions are counted in bits, which is why the
		// length checks compare against 8 for one octet.
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_SRQ_DISSECTOR.dissect(layer, parent, context, data));
		/** 3. TP-MMS TP-MTI(SMS-STATUS-REPORT) */
		data.movePosition(2);
		// Two bits between TP-SRQ and TP-MMS are skipped and get no field in the tree.
		field.addChild(TP_MMS_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));
		/** 4. TP_MR */
		field.addChild(data.createField(TP_MR_INFO, TP_MR_TYPE));
		/** 5. TP-RA */
		field.addChild(TP_RA_DISSECTOR.dissect(layer, parent, context, data));
		/** 6. TP-SCTS */
		field.addChild(TP_SCTS_DISSECTOR.dissect(layer, parent, context, data));
		/** 7. TP-DT */
		field.addChild(TP_DT_DISSECTOR.dissect(layer, parent, context, data));
		/** 8. TP-ST */
		field.addChild(TP_ST_DISSECTOR.dissect(layer, parent, context, data));

		// The parameter indicator is optional. It and everything after it are read only when at
		// least 8 bits remain; with less, the root holds just the mandatory fields.
		if (data.getRemainingLength() >= 8)
		{
			Field TP_PI = TP_PI_DISSECTOR.dissect(layer, parent, context, data);
			field.addChild(TP_PI);
			byte[] pi_bytp = TP_PI.getBytes();
			// Bit 2 flags user data, bit 1 the coding scheme and bit 0 the protocol identifier.
			// For example, a PI of 0x05 gives UDL_ind 4, DCS_ind 0 and PID_ind 1, so only TP-PID
			// is read.
			int UDL_ind = pi_bytp[0] & 0x04;
			int DCS_ind = pi_bytp[0] & 0x02;
			int PID_ind = pi_bytp[0] & 0x01;
			if (PID_ind != 0)
			{
				field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
			}
			if (DCS_ind != 0)
			{
				byte[] scheme_byte = new byte[1];
				// Reads the coding scheme octet at the current position before TP_DCS_DISSECTOR
				// consumes it, so the alphabet is known when the user data is parsed.
				data.get(scheme_byte, data.getCurrentPosition(), (long) 8);
				// Takes bits 3-2 of the coding scheme: an octet of 0x08 gives (0x08 & 0x0C) >>> 2
				// = 2.
				int alphabet = (scheme_byte[0] & 0x0C) >>> 2;
				field.addChild(TP_DCS_DISSECTOR.dissect(layer, parent, context, data));

				// User data is read only inside the DCS branch, so a PI with bit 2 set but bit 1
				// clear yields no user data field.
				if (UDL_ind != 0)
				{
					userdata_dissector = new UserDataDissector(alphabet);
					field.addChild(userdata_dissector.dissect(layer, parent, context, data));
				}
			}
		}
		return field;
	}

}
