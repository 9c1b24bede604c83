/*
 * Decodes a called party BCD number element. dissect locates it with a TLV dissector and returns
 * null if none is found. dissectInternal then reads the ext bit, the type of number and, for some
 * types, the numbering plan, and finally walks the remaining octets two digits at a time. The
 * digits are gathered into one string field, NumOfCalledPartyBCD; the per-nibble fields are
 * created only to read values and are not added to the tree.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CalledPartyBcdNumberDissector extends AbstractDissector {
	private static final IDissector DISSECTOR = new TLVDissector(
	        FieldUtility.createInfo("Called party BCD number"), 8, 0x5e, 8);

	private static final FieldInfo CALLED_PARTY_BCD_NUM_INFO = FieldUtility
	        .createInfo("Called party BCD number");

	private static final FieldInfo EXT_INFO = FieldUtility.createInfo(
	        "ext", "int");
	private static final IFieldType EXT_TYPE = FieldUtility.createType(1, false);

	private static final FieldInfo TYPE_OF_NUM_INFO = FieldUtility
	        .createInfo("type of number", "string");

	private static final FieldInfo NUM_PLAN_ID_INFO = FieldUtility
	        .createInfo("Numbering plan identification", "string");

	/**
	 * Per-call loop state is kept on the instance and reset by dissectInternal. octet_i counts
	 * from 4 up to but not including MAX_OCTET, so at most 15 octets, or 30 digits, are read.
	 */
	int MAX_OCTET = 19;
	int octet_i = 4;
	int digit_n = 0;

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
	                     IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent, context, data);

		if (field == null) {
			return null;
		}

		IDataInfo valueData = data.create(field);
		return dissectInternal(valueData, context, layer);
	}

	protected Field dissectInternal(IDataInfo tlvdata, MessageContext context,
	                                Layer layer) {
		Field cpbnum = createRootField(tlvdata, CALLED_PARTY_BCD_NUM_INFO);

		// reading the ext bit advances past it; its value is not used
		@SuppressWarnings("unused")
		int ext = (Integer) tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(
		        int.class);

		IFieldType TypeOfNumType = FieldUtility.createType(3, false);
		TypeOfNumType.setDecoder(new TypeOfNumDecoder());
		Field typeOfNum = tlvdata.createField(TYPE_OF_NUM_INFO, TypeOfNumType);
		cpbnum.addChild(typeOfNum);

		// select is the raw 3-bit value. For 0, 1, 2 or 4 a 4-unit numbering plan follows;
		// otherwise those 4 units are skipped, so the digits still start at the same offset.
		int select = (Integer) typeOfNum.getValue(int.class);

		if (select == 0 || select == 1 || select == 2 || select == 4) {
			IFieldType NumPlanIdType = FieldUtility.createType(4, false);
			NumPlanIdType.setDecoder(new NumPlanIdDecoder());
			cpbnum.addChild(tlvdata.createField(NUM_PLAN_ID_INFO,
			        NumPlanIdType));
		} else {
			tlvdata.movePosition(4);
		}

		StringBuilder num = new StringBuilder();

		octet_i = 4;
		digit_n = 0;

		// For example, octets 0x21 0xF3, read high nibble first as the labels assume, give 123.
		// The first octet yields 1 then 2, and the second yields 3, with its 0xF nibble dropped by
		// appendDigit.
		while (tlvdata.hasRemainingData() && (octet_i < MAX_OCTET)) {
			IFieldType OctetHighType = FieldUtility.createType(4, false);
			OctetHighType.setDecoder(new NumOfDigitsDecoder());
			String OCTET_HIGH = "Number digits " + (digit_n + 2);
			FieldInfo OCTET_HIGH_INFO = FieldUtility.createInfo(
			        OCTET_HIGH, "string");
			Field NumOfDigitsHigh = tlvdata.createField(OCTET_HIGH_INFO,
			        OctetHighType);

			IFieldType OctetLowType = FieldUtility.createType(4, false);
			OctetLowType.setDecoder(new NumOfDigitsDecoder());
			String OCTET_LOW = "Number digits " + (digit_n + 1);
			FieldInfo OCTET_LOW_INFO = FieldUtility.createInfo(OCTET_LOW,
			        "string");
			Field NumOfDigitsLow = tlvdata.createField(OCTET_LOW_INFO,
			        OctetLowType);

			// The low nibble holds the earlier digit, so it is appended before the high one.
			appendDigit(num, (Integer) NumOfDigitsLow.getValue(Integer.class));
			appendDigit(num, (Integer) NumOfDigitsHigh.getValue(Integer.class));
			digit_n = digit_n + 2;

			octet_i = octet_i + 1;
		}

		Field fieldNumOfCalledPartyBCD = FieldUtility.createStringField(
		        "NumOfCalledPartyBCD", num.toString());
		cpbnum.addChild(fieldNumOfCalledPartyBCD);

		return cpbnum;
	}

	// Appends one BCD digit as a single character; 0xF is the end mark or filler and is skipped.
	private static void appendDigit(StringBuilder num, int digit) {
		if (digit >= 0 && digit < 15) {
			num.append("0123456789*#abc".charAt(digit));
		}
	}
}
