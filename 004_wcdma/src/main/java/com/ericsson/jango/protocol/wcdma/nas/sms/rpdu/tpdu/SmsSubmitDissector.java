/*
 * Dissects an SMS-SUBMIT TPDU by running its field dissectors in wire order over the shared
 * IDataInfo cursor, each call consuming the bits it reads. The header flags come first, and the
 * TP-VPF field is kept so its value can later size the validity period. The coding scheme octet is
 * read before it is consumed, and its alphabet is passed to a fresh UserDataDissector at the end,
 * which runs for every message.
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

/**
 * SMS-SUBMIT
 * Sent by the SMS client to the SMS server for onward transmission.
 */
public class SmsSubmitDissector extends AbstractDissector
{
	private final FieldInfo name_info;

	/** TP_RP TP-UDHI TP-SRR TP-VPF TP-RD TP-MTI */
	private static final IDissector TP_RP_DISSECTOR = new ReplyPathDissector("TP-RP");

	private static final IDissector TP_UDHI_DISSECTOR = new UserDataHeaderIndicatorDissector("TP-UDHI");

	private static final IDissector TP_SRR_DISSECTOR = new StatusReportRequestDissector("TP-SRR");

	private static final IDissector TP_VPF_DISSECTOR = new ValidityPeriodFormatDissector("TP-VPF");

	private static final IDissector TP_RD_DISSECTOR = new RejectDuplicatesDissector("TP-RD");

	private static final IDissector TP_MTI_DISSECTOR = new MessageTypeIndicatorDissector("TP-MTI");

	/** TP_MR */
	private static final FieldInfo TP_MR_INFO = FieldUtility.createInfo("TP-MR", "int");
	private static final IFieldType TP_MR_TYPE = FieldUtility.createType(8, false);

	/** TP-DA */
	private static final IDissector TP_DA_DISSECTOR = new TlAddressDissector("TP-DA");

	/** TP-PID TP-DCS */
	private static final FieldInfo TP_PID_INFO = FieldUtility.createInfo("TP-PID");
	private static final IFieldType TP_PID_TYPE = FieldUtility.createType(8, false);

	private static final IDissector TP_DCS_DISSECTOR = new DataCodingSchemeDissector("TP-DCS");

	/** TP-VP */
	private static final FieldInfo TP_VP_INFO = FieldUtility.createInfo("TP-VP");
	private static final IFieldType TP_VP_TYPE = FieldUtility.createType(8, false);
	/**
	 * Used for every nonzero TP-VPF value other than 2: a 56-bit, seven-octet validity period.
	 */
	private static final IFieldType TP_VP_SEVEN_OCTET_TYPE = FieldUtility.createType(56, false);

	public SmsSubmitDissector()
	{
		name_info = FieldUtility.createInfo("SMS_Submit");
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		IDissector userdata_dissector;
		/** 1. Data_Field */
		Field field = createRootField(data, name_info);
		/** 2. TP_RP */
		field.addChild(TP_RP_DISSECTOR.dissect(layer, parent, context, data));
		/** 3. TP-UDHI */
		field.addChild(TP_UDHI_DISSECTOR.dissect(layer, parent, context, data));
		/** 4. TP-SRR */
		field.addChild(TP_SRR_DISSECTOR.dissect(layer, parent, context, data));
		/** 5. TP-VPF */
		Field TP_VPF = TP_VPF_DISSECTOR.dissect(layer, parent, context, data);
		// Held in a local because its value chooses the TP-VP length after TP-DCS has been read.
		field.addChild(TP_VPF);
		/** 6. TP_RD */
		field.addChild(TP_RD_DISSECTOR.dissect(layer, parent, context, data));
		/** 7. TP_MTI */
		field.addChild(TP_MTI_DISSECTOR.dissect(layer, parent, context, data));
		/** 8. TP_MR */
		field.addChild(data.createField(TP_MR_INFO, TP_MR_TYPE));
		/** 9. TP_DA */
		field.addChild(TP_DA_DISSECTOR.dissect(layer, parent, context, data));
		/** 10. TP_PID */
		field.addChild(data.createField(TP_PID_INFO, TP_PID_TYPE));
		/** 11. TP_DCS */
		byte[] scheme_byte = new byte[1];
		// Reads the DCS octet at the current position before TP_DCS_DISSECTOR consumes it, so the
		// alphabet is kept for the user data dissector.
		data.get(scheme_byte, data.getCurrentPosition(), (long) 8);
		// Bits 3-2 of the DCS octet: 0x04 gives (0x04 & 0x0C) >>> 2 = 1.
		int alphabet = (scheme_byte[0] & 0x0C) >>> 2;
		field.addChild(TP_DCS_DISSECTOR.dissect(layer, parent, context, data));

		/** 12. TP_VP */
		int vpf = (Integer) TP_VPF.getValue(int.class);
		// The TP-VP length follows TP-VPF: 2 reads one octet, 0 reads nothing, and any other
		// value, such as 1 or 3, reads 56 bits.
		if (vpf == 2)
		{
			field.addChild(data.createField(TP_VP_INFO, TP_VP_TYPE));
		}
		else if (vpf != 0)
		{
			field.addChild(data.createField(TP_VP_INFO, TP_VP_SEVEN_OCTET_TYPE));
		}
		/** 13. TP_UD, TP-UDL, and TP-UDHL */
		userdata_dissector = new UserDataDissector(alphabet);
		// A new UserDataDissector per message carries this message's alphabet and reads whatever
		// follows TP-VP.
		field.addChild(userdata_dissector.dissect(layer, parent, context, data));
		return field;
	}

}
