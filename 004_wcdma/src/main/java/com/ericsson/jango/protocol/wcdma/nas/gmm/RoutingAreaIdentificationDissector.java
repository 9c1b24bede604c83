/*
 * Splits a routing area identification into eight children under one root field: six 4-bit MCC/MNC
 * digit fields, a 16-bit location area code and an 8-bit routeing area code. The constructor
 * chosen decides the setup. Only the name-and-iei form wraps dissection in a TVDissector; the
 * default and name-only forms use the parent's no-argument setup. The dissectInternal method reads
 * the 48 bits strictly in wire order, so moving any addChild call shifts every later field onto
 * the wrong bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RoutingAreaIdentificationDissector extends AbstractNasDissector {

	// root field info
	private final FieldInfo name_info;
	
	private final FieldInfo MCC_DIGIT_1_INFO = FieldUtility.createInfo(
			"MCC_Digit1", "int");
	private final FieldInfo MCC_DIGIT_2_INFO = FieldUtility.createInfo(
			"MCC_Digit2", "int");
	private final FieldInfo MCC_DIGIT_3_INFO = FieldUtility.createInfo(
			"MCC_Digit3", "int");
	private final FieldInfo MNC_DIGIT_1_INFO = FieldUtility.createInfo(
			"MNC_Digit1", "int");
	private final FieldInfo MNC_DIGIT_2_INFO = FieldUtility.createInfo(
			"MNC_Digit2", "int");
	private final FieldInfo MNC_DIGIT_3_INFO = FieldUtility.createInfo(
			"MNC_Digit3", "int");
	/**
	 * One 4-bit type serves all six digits, so each digit field reads exactly one nibble.
	 */
	private final IFieldType MCC_MNC_DIGIT_TYPE = FieldUtility.createType(4,
			false);

	private final FieldInfo LAC_INFO = FieldUtility.createInfo("locationAreaCode");
	private final IFieldType LAC_TYPE = FieldUtility.createType(16, false);

	private final FieldInfo RAC_INFO = FieldUtility.createInfo("routeingAreaCode");
	private final IFieldType RAC_TYPE = FieldUtility.createType(8, false);

	// with default name
	public RoutingAreaIdentificationDissector() {

		// create root fields
		this.name_info = FieldUtility
				.createInfo("rootingAreaIdentification");
	}

	// with name only
	public RoutingAreaIdentificationDissector(String name) {
		super();

		this.name_info = FieldUtility.createInfo(name);
	}

	/**
	 * This is the only constructor that passes a TVDissector to the parent. The default
	 * constructor calls the parent's no-argument constructor implicitly, and the name-only one
	 * does so explicitly.
	 */
	public RoutingAreaIdentificationDissector(String name, int iei) {

		super(new TVDissector(FieldUtility.createInfo(name), 0x38, iei, 8));

		// create root fields
		this.name_info = FieldUtility
				.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// Six 4-bit digits plus 16 and 8 bits make 48. With less than that remaining, the method
		// returns null before creating any field.
		if (data.getRemainingLength() < 48) {
			return null;
		}
		// create root fields
		Field RA = createRootField(data, name_info);

		// BCD digits, high nibble first in each octet:
		// octet 1: MCC digit 2 | MCC digit 1
		// octet 2: MNC digit 3 | MCC digit 3
		// octet 3: MNC digit 2 | MNC digit 1

		RA.addChild(data.createField(MCC_DIGIT_2_INFO,
				MCC_MNC_DIGIT_TYPE));

		// Example: octets 0x21 0x43 0x65 give MCC digit 2 = 2, MCC digit 1 = 1, MNC digit 3 = 4,
		// MCC digit 3 = 3, MNC digit 2 = 6 and MNC digit 1 = 5, that is MCC 123 and MNC 564.
		RA.addChild(data.createField(MCC_DIGIT_1_INFO,
				MCC_MNC_DIGIT_TYPE));

		RA.addChild(data.createField(MNC_DIGIT_3_INFO,
				MCC_MNC_DIGIT_TYPE));

		RA.addChild(data.createField(MCC_DIGIT_3_INFO,
				MCC_MNC_DIGIT_TYPE));

		RA.addChild(data.createField(MNC_DIGIT_2_INFO,
				MCC_MNC_DIGIT_TYPE));

		RA.addChild(data.createField(MNC_DIGIT_1_INFO,
				MCC_MNC_DIGIT_TYPE));

		// The location area code and routeing area code follow the three digit octets, as 16 and
		// then 8 bits.
		RA.addChild(data.createField(LAC_INFO,
				LAC_TYPE));

		RA.addChild(data.createField(RAC_INFO,
				RAC_TYPE));
		return RA;
	}

}
