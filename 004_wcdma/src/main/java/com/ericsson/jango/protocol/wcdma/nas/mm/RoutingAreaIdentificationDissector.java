/*
 * Dissects a routing area identification. An outer TLV or TV dissector finds the element, then
 * dissectInternal splits its value into six 4-bit digit fields, a 16-bit LAC and an 8-bit RAC
 * under one root field. The constructor chooses the outer form and the root name. dissect runs the
 * outer dissector, builds a new data view over the field it found and passes that view to
 * dissectInternal. Positions in dissectInternal are bit offsets from the start of that view, and
 * each createField moves past what it reads.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.cc.NumOfDigitsDecoder;

public class RoutingAreaIdentificationDissector extends AbstractDissector {
	private final IDissector DISSECTOR;
	private final FieldInfo RAI_INFO;

	public RoutingAreaIdentificationDissector() {
		DISSECTOR = new TLVDissector(FieldUtility.createInfo("RoutingAreaIdentification"), 8, 0x1b, 8);
		RAI_INFO = FieldUtility.createInfo("RoutingAreaIdentification");
	}

	/**
	 * Uses the same TLV setup as the default constructor, but the caller chooses the name of both
	 * the outer field and the root.
	 */
	public RoutingAreaIdentificationDissector(String name) {
		DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, 0x1b, 8);
		RAI_INFO = FieldUtility.createInfo(name);
	}
	/**
	 * Uses a TVDissector instead of a TLVDissector and passes the caller's values straight
	 * through.
	 */
	public RoutingAreaIdentificationDissector(String name, int length, int iei, int ieisize) {
	    DISSECTOR = new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize);
	    RAI_INFO = FieldUtility.createInfo(name);
	}
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		// Nothing is built when the outer dissector finds no element.
		if (field == null) {
			return null;
		}
		IDataInfo valueData = data.create(field);
		return dissectInternal(valueData, context, layer);
	}

	protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer) {
		Field rai = this.createRootField(tlvdata, RAI_INFO);
		
		// The digits sit in swapped nibble order: MCC digit1 at bits 4-7, digit2 at 0-3, digit3 at
		// 12-15, then MNC digit1 at 20-23, digit2 at 16-19 and digit3 at 8-11. The moves +4, -8,
		// +8, +4, -8 and -12 jump between them.
		tlvdata.movePosition(4);
		IFieldType MCCD1Type = FieldUtility.createType(4, false);
		MCCD1Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MCCD1_INFO = FieldUtility.createInfo("MCC digit1", "string");
		Field MCCD1 = tlvdata.createField(MCCD1_INFO, MCCD1Type);
		rai.addChild(MCCD1);
		tlvdata.movePosition(-8);
		
		IFieldType MCCD2Type = FieldUtility.createType(4, false);
		MCCD2Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MCCD2_INFO = FieldUtility.createInfo("MCC digit2", "string");
		Field MCCD2 = tlvdata.createField(MCCD2_INFO, MCCD2Type);
		rai.addChild(MCCD2);
		tlvdata.movePosition(8);
		IFieldType MCCD3Type = FieldUtility.createType(4, false);
		MCCD3Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MCCD3_INFO = FieldUtility.createInfo("MCC digit3", "string");
		Field MCCD3 = tlvdata.createField(MCCD3_INFO, MCCD3Type);
		rai.addChild(MCCD3);
		tlvdata.movePosition(4);
		IFieldType MNCD1Type = FieldUtility.createType(4, false);
		MNCD1Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MNCD1_INFO = FieldUtility.createInfo("MNC digit1", "string");
		Field MNCD1 = tlvdata.createField(MNCD1_INFO, MNCD1Type);
		rai.addChild(MNCD1);
		tlvdata.movePosition(-8);

		IFieldType MNCD2Type = FieldUtility.createType(4, false);
		MNCD2Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MNCD2_INFO = FieldUtility.createInfo("MNC digit2", "string");
		Field MNCD2 = tlvdata.createField(MNCD2_INFO, MNCD2Type);
		rai.addChild(MNCD2);
		tlvdata.movePosition(-12);
		IFieldType MNCD3Type = FieldUtility.createType(4, false);
		MNCD3Type.setDecoder(new NumOfDigitsDecoder());
		FieldInfo MNCD3_INFO = FieldUtility.createInfo("MNC digit3", "string");
		Field MNCD3 = tlvdata.createField(MNCD3_INFO, MNCD3Type);
		rai.addChild(MNCD3);
		// After MNC digit3 the position is 12, and adding 12 gives 24, just past the third octet,
		// so LAC reads bits 24-39 and RAC reads bits 40-47.
		tlvdata.movePosition(12);
		
		FieldInfo LAC_INFO = FieldUtility.createInfo("LAC", "binary/objective");
		Field LAC = tlvdata.createField(LAC_INFO, FieldTypeRegistry.U16);
		rai.addChild(LAC);
		
		FieldInfo RAC_INFO = FieldUtility.createInfo("RAC", "binary");
		Field RAC = tlvdata.createField(RAC_INFO, FieldTypeRegistry.U8);
		rai.addChild(RAC);
		
		return rai;
	}
}
