/*
 * Decodes a control channel description into a root field whose subfields are read bit by bit in a
 * fixed order, with two unused bits skipped partway through. Most subfields get a value-map
 * decoder that turns their bits into text. Only the constructor that takes an IEI hands a tagged
 * wrapper to AbstractNasDissector; the other two only set the root field's name.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class ControlChannelDescriptionDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	private static final FieldInfo MSCR_INFO = FieldUtility.createInfo("MSCR", "string");
	private static final FieldInfo ATT_INFO = FieldUtility.createInfo("ATT", "string");
	private static final FieldInfo BS_AG_BLKS_RES_INFO = FieldUtility.createInfo("BS-AG-BLKS-RES", "int");
	private static final FieldInfo	CCCH_CONF_INFO = FieldUtility.createInfo("CCCH-CONF", "string");
	private static final FieldInfo	SI22IND_INFO = FieldUtility.createInfo("SI22IND", "string");
	private static final FieldInfo	CBQ3_INFO = FieldUtility.createInfo("CBQ3", "string");
	private static final FieldInfo	BS_PA_MFRMS_INFO = FieldUtility.createInfo("BS-PA-MFRMS", "string");
	private static final FieldInfo	T3212_TIMEOUT_INFO = FieldUtility.createInfo("T3212_Timeout");
	
	public ControlChannelDescriptionDissector() {
		name_info = FieldUtility.createInfo("controlChannelDescription");
	}
	
	public ControlChannelDescriptionDissector(String name) {
		name_info = FieldUtility.createInfo(name);
	}
	
	/**
	 * The TV width of 32 matches 8 bits for the tag plus the 24 bits that dissectInternal
	 * requires.
	 */
	public ControlChannelDescriptionDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name),32, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The fields below take 1+1+3+3+1+2+2+3+8 = 24 bits, counting the two skipped bits, so
		// shorter data returns null before any field is created.
		if(data.getRemainingLength() < 24) {
			return null;
		}
		Field CCD = createRootField(data, name_info);
		IFieldType MSC_type = FieldUtility.createType(1, false);
		MSC_type.setDecoder(new MSCDecoder());
		IFieldType ATT_type = FieldUtility.createType(1, false);
		ATT_type.setDecoder(new ATTDecoder());
		IFieldType BS_AG_BLKS_RES_type = FieldUtility.createType(3, false);
		IFieldType CCCH_CONF_type = FieldUtility.createType(3, false);
		CCCH_CONF_type.setDecoder(new CCCHDecoder());
		
		// Each createField takes its width from data in sequence, so reordering these lines shifts
		// every later field.
		CCD.addChild(data.createField(MSCR_INFO, MSC_type));
		CCD.addChild(data.createField(ATT_INFO, ATT_type));
		// No decoder is set, so BS-AG-BLKS-RES keeps its raw 3-bit value, in line with its int
		// field info.
		CCD.addChild(data.createField(BS_AG_BLKS_RES_INFO, BS_AG_BLKS_RES_type));
		CCD.addChild(data.createField(CCCH_CONF_INFO, CCCH_CONF_type));
		
		IFieldType SI22IND_type = FieldUtility.createType(1, false);
		SI22IND_type.setDecoder(new SI22INDDecoder());
		CCD.addChild(data.createField(SI22IND_INFO, SI22IND_type));
		
		IFieldType CBQ3_type = FieldUtility.createType(2, false);
		CBQ3_type.setDecoder(new CBQ3Decoder());
		CCD.addChild(data.createField(CBQ3_INFO, CBQ3_type));
		// Skipping these 2 bits keeps BS-PA-MFRMS and the timeout at their offsets; without the
		// skip, both would shift.
		data.movePosition(2); //not used
		
		IFieldType BS_PA_MFRMS_type = FieldUtility.createType(3, false);
		BS_PA_MFRMS_type.setDecoder(new BS_PA_MFRMSDecoder());
		CCD.addChild(data.createField(BS_PA_MFRMS_INFO, BS_PA_MFRMS_type));
		
		// The timeout has no decoder, and its field info gives no display type, unlike the other
		// subfields.
		IFieldType timeout_type = FieldUtility.createType(8, false);
		CCD.addChild(data.createField(T3212_TIMEOUT_INFO, timeout_type));
		
		return CCD;
	}

	

}
