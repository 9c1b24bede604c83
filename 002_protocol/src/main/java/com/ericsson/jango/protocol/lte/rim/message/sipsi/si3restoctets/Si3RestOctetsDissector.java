/*
 * Dissects a bit stream into a field tree rooted at si3RestOctets by reading presence and choice
 * bits in a fixed order. dissect walks the structure step by step. Each step reads one bit at the
 * data's current position and compares it with the PADDING_BIT entry for the running bit offset
 * modulo 8. It then adds either a field holding fixed explanatory text or fields read from the
 * data, advances the data, and returns the new offset. Flags set by the WHERE and GPRS steps
 * decide which trailing fields follow, and any bits left below 32 become padding.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.charset.Charset;

public class Si3RestOctetsDissector extends AbstractDissector
{

	/**
	 * A read bit equal to the entry for the current bit offset modulo 8 selects the L branch of a
	 * choice, and any other value selects the H branch. Every step indexes this table by the
	 * running offset, so that offset must stay exactly in step with the bits consumed.
	 */
	private static final int[] PADDING_BIT =
	{
	    0, 0, 1, 0, 1, 0, 1, 1
	};

	private static final FieldInfo SI3_REST_OCTECTS = FieldUtility.createInfo("si3RestOctets");
	private static final FieldInfo CBQ = FieldUtility.createInfo("cellBarQuality", "int");
	private static final FieldInfo CELL_RESELECT_OFFSET = FieldUtility.createInfo("cellReselectOffset", "string");
	/**
	 * Each createType here sets a field width in bits, here 6. The types that need readable values
	 * get a decoder in the static block.
	 */
	private static final IFieldType CELL_RESELECT_OFFSET_TYPE = FieldUtility.createType(6, false);
	private static final FieldInfo TEMPORARY_OFFSET = FieldUtility.createInfo("temporaryOffset", "string");
	private static final IFieldType TEMPORARY_OFFSET_TYPE = FieldUtility.createType(3, false);
	private static final FieldInfo PENALTY_TIME = FieldUtility.createInfo("penaltyTime", "string");
	private static final IFieldType PENALTY_TIME_TYPE = FieldUtility.createType(5, false);
	private static final FieldInfo POWER_OFFSET = FieldUtility.createInfo("powerOffset", "string");
	private static final IFieldType POWER_OFFSET_TYPE = FieldUtility.createType(2, false);
	private static final FieldInfo SYSTEM_INFORMATION_2TER_INDICATOR = FieldUtility.createInfo("systemInformation2terIndicator", "string");
	private static final FieldInfo EARLY_CLASSMARK_SENDING_CONTROL = FieldUtility.createInfo("earlyClassmarkSendingControl", "string");
	private static final FieldInfo WHERE = FieldUtility.createInfo("schedulingifAndWhere", "string");
	private static final FieldInfo RA_COLOUR = FieldUtility.createInfo("raColour", "int");
	private static final FieldInfo SI13_POSITION = FieldUtility.createInfo("si13Position", "string");
	private static final IFieldType SI_13_POSITION_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo THREE_G_EARLY_CLASSMARK_SENDING_RESTRICTION = FieldUtility.createInfo("3gEarlyClassmarkSendingRestriction", "string");
	private static final FieldInfo SI_2_QUATER_POSITION = FieldUtility.createInfo("si2QuaterPosition", "string");
	private static final IFieldType SI_2_QUATER_POSITION_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo SI_13_ALT_POSITION = FieldUtility.createInfo("si13AltPosition", "string");
	private static final IFieldType SI_13_ALT_POSITION_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo SI_21_POSITION = FieldUtility.createInfo("si21Position", "int");
	private static final IFieldType SI_21_POSITION_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo PADDING = FieldUtility.createInfo("padding");

	private static final FieldInfo OPTIONAL_SELECTION_PARAMETERS_NOT_PRESENT = FieldUtility.createInfo("optionalSelectionParameters", "string");

	private static final FieldInfo OPTIONAL_POWER_OFFSET_NOT_PRESENT = FieldUtility.createInfo("optionalPowerOffset", "string");

	private static final FieldInfo GPRS_INDICATOR = FieldUtility.createInfo("gprsIndicator", "string");

	private static final FieldInfo SI_2_QUATER_INDICATOR_NOT_PRESENT = FieldUtility.createInfo("si2QuaterIndicator", "string");

	/**
	 * Fixed texts are shown in place of absent or flag-only items. Each type's width is the text's
	 * byte count times 8, so the created field spans the whole text.
	 */
	private static final byte[] NOT_PRESENT_VALUE = "notPresent (L)".getBytes(Charset.defaultCharset());
	private static final IFieldType NOT_PRESENT_VALUE_TYPE = FieldUtility.createType((NOT_PRESENT_VALUE.length * 8), false);

	private static final byte[] AVAILABLE_L_VALUE = "notAvailable (L)".getBytes(Charset.defaultCharset());
	private static final IFieldType AVAILIBLE_L_VALUE_TYPE = FieldUtility.createType((AVAILABLE_L_VALUE.length * 8), false);

	private static final byte[] AVAILABLE_H_VALUE = "Available (H)".getBytes(Charset.defaultCharset());
	private static final IFieldType AVAILIBLE_H_VALUE_TYPE = FieldUtility.createType((AVAILABLE_H_VALUE.length * 8), false);

	private static final byte[] IS_FORBIDDEN_VALUE = "isForbidden (L)".getBytes(Charset.defaultCharset());
	private static final IFieldType IS_FORBIDDEN_VALUE_TYPE = FieldUtility.createType((IS_FORBIDDEN_VALUE.length * 8), false);

	private static final byte[] IS_ALLOWED_VALUE = "isAllowed (H)".getBytes(Charset.defaultCharset());
	private static final IFieldType IS_ALLOWED_VALUE_TYPE = FieldUtility.createType((IS_ALLOWED_VALUE.length * 8), false);

	private static final byte[] THREE_G_CLASSMARK_SENDING_RESTRICTION_L_VALUE = ("Neither UTRAN, CDMA2000 nor GERAN IU MODE CLASSMARK CHANGE message "
			+ "shall be sent with the Early classmark sending (L)").getBytes(Charset.defaultCharset());
	private static final IFieldType THREE_G_CLASSMARK_SENDING_RESTRICTION_L_VALUE_TYPE = FieldUtility.createType((THREE_G_CLASSMARK_SENDING_RESTRICTION_L_VALUE.length * 8), false);

	private static final byte[] THREE_G_CLASSMARK_SENDING_RESTRICTION_H_VALUE = ("The sending of UTRAN,CDMA2000 and GERAN IU MODE CLASSMARK CHANGE messages "
			+ "are controlled by the Early Classmark Sending Control parameter (H)").getBytes(Charset.defaultCharset());
	private static final IFieldType THREE_G_CLASSMARK_SENDING_RESTRICTION_H_VALUE_TYPE = FieldUtility.createType((THREE_G_CLASSMARK_SENDING_RESTRICTION_H_VALUE.length * 8), false);

	private static final byte[] WHERE_L_VALUE = "BCCH scheduling information is not sent in SYSTEM INFORMATION TYPE 9 on the BCCH (L)".getBytes(Charset.defaultCharset());
	private static final IFieldType WHERE_L_VALUE_TYPE = FieldUtility.createType((WHERE_L_VALUE.length * 8), false);

	private static final byte[] WHERE_H_VALUE = ("BCCH scheduling information is sent in SYSTEM INFORMATION TYPE 9 on the BCCH and that SYSTEM INFORMATION TYPE 9 messages "
			+ "are sent in the blocks of the BCCH norm for which ((FN DIV 51) mod (8) = 4 AND (((FN DIV 51) DIV 8) mod (n+1))= 0), where n is the value encoded in binary in WHERE (H).")
			.getBytes(Charset.defaultCharset());
	private static final IFieldType WHERE_H_VALUE_TYPE = FieldUtility.createType((WHERE_H_VALUE.length * 8), false);

	private static final byte[] GPRS_INDICATOR_L_VALUE = "GPRS not supported in the cell (L).".getBytes(Charset.defaultCharset());
	private static final IFieldType GPRS_INDICATOR_L_VALUE_TYPE = FieldUtility.createType((GPRS_INDICATOR_L_VALUE.length * 8), false);

	/**
	 * The decoders are attached once, at class load, to the shared static types, so every
	 * dissection uses the same decoder instances.
	 */
	static
	{
		CELL_RESELECT_OFFSET_TYPE.setDecoder(new CellReselectOffsetDecoder());
		TEMPORARY_OFFSET_TYPE.setDecoder(new TemporaryOffsetDecoder());
		PENALTY_TIME_TYPE.setDecoder(new PenaltyTimeDecoder());
		POWER_OFFSET_TYPE.setDecoder(new PowerOffsetDecoder());
		SI_13_POSITION_TYPE.setDecoder(new Si13PositionDecoder());
		SI_2_QUATER_POSITION_TYPE.setDecoder(new Si2QuaterPositionDecoder());
		SI_13_ALT_POSITION_TYPE.setDecoder(new Si13AltPositionDecoder());
		SI_21_POSITION_TYPE.setDecoder(new Si21PositionDecoder());
	}

	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data)
	{

		// Running bit offset from the start of the rest octets, kept alongside the data's own
		// position. It picks the PADDING_BIT entry for each choice and decides how much padding is
		// added at the end.
		int position = 0;
		// Every parsed item is added directly under this root, except the GPRS children, which sit
		// under their own indicator field.
		final Field root = createRootField(data, SI3_REST_OCTECTS);

		position = addOptionalSelectionParametersStruct(data, position, root);

		position = addOptionalPowerOffsetStruct(data, position, root);

		position = addSystemInformation2TerIndicator(data, position, root);

		position = addEarlyClassmarkSendingControl(data, position, root);

		// WHERE choice: an L bit consumes one bit and records that scheduling information is not
		// sent. whereIsL later enables the optional SI21 position step.
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		boolean whereIsL = false;
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			data.movePosition(1);
			position++;
			IDataInfo whereLValue = new DataInfo(WHERE_L_VALUE);
			root.addChild(whereLValue.createField(WHERE, WHERE_L_VALUE_TYPE));
			whereIsL = true;
		}
		else
		{
			// The H branch skips four bits without reading them into a field and shows fixed text
			// instead.
			data.movePosition(4);
			IDataInfo whereHValue = new DataInfo(WHERE_H_VALUE);
			root.addChild(whereHValue.createField(WHERE, WHERE_H_VALUE_TYPE));
			position += 4;
		}

		// GPRS choice: L consumes one bit and records that GPRS is not supported. H consumes the
		// flag bit, then reads RA colour and SI13 position as children of the indicator field.
		myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		boolean gprsSupport = false;
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			data.movePosition(1);
			position++;
			IDataInfo notPresentValue = new DataInfo(GPRS_INDICATOR_L_VALUE);
			root.addChild(notPresentValue.createField(GPRS_INDICATOR, GPRS_INDICATOR_L_VALUE_TYPE));
		}
		else
		{
			data.movePosition(1);
			Field gprsIndicator = data.createField(GPRS_INDICATOR, FieldTypeRegistry.U0);
			gprsIndicator.addChild(data.createField(RA_COLOUR, FieldTypeRegistry.U3));
			gprsIndicator.addChild(data.createField(SI13_POSITION, SI_13_POSITION_TYPE));
			root.addChild(gprsIndicator);

			// A true value skips the SI13 alternative position step below.
			gprsSupport = true;

			// Five counts the flag bit plus the bits of the two child fields.
			position += 5;
		}

		position = add3gEarlyClassmarkRestriction(data, position, root);

		position = addSi2quaterIndicatorStruct(data, position, root);
		// The SI13 alternative position has no flag of its own; it is read as one bit only when
		// GPRS is not supported.
		if (!gprsSupport)
		{

			root.addChild(data.createField(SI_13_ALT_POSITION, SI_13_ALT_POSITION_TYPE));
			position += 1;
		}
		// The SI21 position is only possible after an L WHERE bit. Here L consumes one bit and
		// adds nothing, while H consumes the flag plus a one-bit position, advancing the offset by
		// 2.
		if (whereIsL)
		{
			myBit = new byte[1];
			data.get(myBit, data.getCurrentPosition(), 1);
			if (myBit[0] == PADDING_BIT[position % 8])
			{
				data.movePosition(1);
				position++;
			}
			else
			{
				data.movePosition(1);
				root.addChild(data.createField(SI_21_POSITION, SI_21_POSITION_TYPE));
				position += 2;
			}
		}

		// The remaining bits up to 32 become one padding field, so the offset returned by earlier
		// steps must be exact.
		addSparePadding(data, position, root);

		return root;
	}

	/**
	 * Adds one padding field from tempPosition up to bit 32; for example, offset 12 gives a 20-bit
	 * field. At 32 or more, nothing is added.
	 */
	private void addSparePadding(final IDataInfo data,
								 final int tempPosition, final Field root)
	{
		int position = tempPosition;
		if (position < 32)
		{
			int remainingLength = 32 - position;
			IFieldType paddingType = FieldUtility.createType(remainingLength, false);
			root.addChild(data.createField(PADDING, paddingType));
		}
	}

	/**
	 * SI2quater choice: L consumes one bit and adds not-present text. H consumes the flag and
	 * reads a one-bit position, advancing the offset by 2.
	 */
	private int addSi2quaterIndicatorStruct(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position % 8])
		{

			data.movePosition(1);
			position++;
			IDataInfo notPresentValue = new DataInfo(NOT_PRESENT_VALUE);
			root.addChild(notPresentValue.createField(SI_2_QUATER_INDICATOR_NOT_PRESENT, NOT_PRESENT_VALUE_TYPE));
		}
		else
		{

			data.movePosition(1);
			root.addChild(data.createField(SI_2_QUATER_POSITION, SI_2_QUATER_POSITION_TYPE));
			position += 2;
		}
		return position;
	}

	/**
	 * One bit is consumed in either branch and only selects which fixed text is shown, so the
	 * offset always grows by exactly one.
	 */
	private int add3gEarlyClassmarkRestriction(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			data.movePosition(1);
			IDataInfo lValue = new DataInfo(THREE_G_CLASSMARK_SENDING_RESTRICTION_L_VALUE);
			root.addChild(lValue.createField(THREE_G_EARLY_CLASSMARK_SENDING_RESTRICTION, THREE_G_CLASSMARK_SENDING_RESTRICTION_L_VALUE_TYPE));
		}
		else
		{
			data.movePosition(1);
			IDataInfo hValue = new DataInfo(THREE_G_CLASSMARK_SENDING_RESTRICTION_H_VALUE);
			root.addChild(hValue.createField(THREE_G_EARLY_CLASSMARK_SENDING_RESTRICTION, THREE_G_CLASSMARK_SENDING_RESTRICTION_H_VALUE_TYPE));
		}
		position++;
		return position;
	}

	/**
	 * The read bit only picks the forbidden or allowed text. The data and the offset advance by
	 * one bit in either case.
	 */
	private int addEarlyClassmarkSendingControl(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			IDataInfo isForbiddenValue = new DataInfo(IS_FORBIDDEN_VALUE);
			root.addChild(isForbiddenValue.createField(EARLY_CLASSMARK_SENDING_CONTROL, IS_FORBIDDEN_VALUE_TYPE));
		}
		else
		{
			IDataInfo isAllowedValue = new DataInfo(IS_ALLOWED_VALUE);
			root.addChild(isAllowedValue.createField(EARLY_CLASSMARK_SENDING_CONTROL, IS_ALLOWED_VALUE_TYPE));
		}
		data.movePosition(1);
		position++;
		return position;
	}

	/**
	 * Same shape as the early classmark step: one bit picks the not-available or available text
	 * for the 2ter indicator.
	 */
	private int addSystemInformation2TerIndicator(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			IDataInfo notAvailableValue = new DataInfo(AVAILABLE_L_VALUE);
			root.addChild(notAvailableValue.createField(SYSTEM_INFORMATION_2TER_INDICATOR, AVAILIBLE_L_VALUE_TYPE));
		}
		else
		{
			IDataInfo availableValue = new DataInfo(AVAILABLE_H_VALUE);
			root.addChild(availableValue.createField(SYSTEM_INFORMATION_2TER_INDICATOR, AVAILIBLE_H_VALUE_TYPE));
		}
		data.movePosition(1);
		position++;
		return position;
	}

	/**
	 * Power offset choice: L consumes one bit. H consumes the flag and reads a two-bit power
	 * offset, advancing the offset by 3.
	 */
	private int addOptionalPowerOffsetStruct(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position % 8])
		{
			data.movePosition(1);
			position++;
			IDataInfo notPresentValue = new DataInfo(NOT_PRESENT_VALUE);
			root.addChild(notPresentValue.createField(OPTIONAL_POWER_OFFSET_NOT_PRESENT, NOT_PRESENT_VALUE_TYPE));
		}
		else
		{
			data.movePosition(1);
			root.addChild(data.createField(POWER_OFFSET, POWER_OFFSET_TYPE));
			position += 3;
		}
		return position;
	}

	/**
	 * This is called first, at offset 0, so the table is indexed directly. L consumes one bit. H
	 * consumes the flag and reads four fields, advancing by 16: the flag, cell bar quality, and
	 * the six-, three- and five-bit fields. For example, with the parameters present the next step
	 * compares against PADDING_BIT[0] again, since 16 modulo 8 is 0.
	 */
	private int addOptionalSelectionParametersStruct(final IDataInfo data, final int tempPosition, final Field root)
	{
		int position = tempPosition;
		byte[] myBit = new byte[1];
		data.get(myBit, data.getCurrentPosition(), 1);
		if (myBit[0] == PADDING_BIT[position])
		{
			data.movePosition(1);
			position++;
			IDataInfo notPresentValue = new DataInfo(NOT_PRESENT_VALUE);
			root.addChild(notPresentValue.createField(OPTIONAL_SELECTION_PARAMETERS_NOT_PRESENT, NOT_PRESENT_VALUE_TYPE));
		}
		else
		{
			data.movePosition(1);
			root.addChild(data.createField(CBQ, FieldTypeRegistry.U1));
			root.addChild(data.createField(CELL_RESELECT_OFFSET, CELL_RESELECT_OFFSET_TYPE));
			root.addChild(data.createField(TEMPORARY_OFFSET, TEMPORARY_OFFSET_TYPE));
			root.addChild(data.createField(PENALTY_TIME, PENALTY_TIME_TYPE));
			position += 16;
		}
		return position;
	}
}
