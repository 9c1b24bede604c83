/*
 * Dissects the high layer compatibility element, a TLV with tag 0x7d and an 8-bit length. Inside
 * it, a first octet holds the coding standard, interpretation and presentation method, and a
 * second holds an ext bit and a 7-bit characteristics identification. The static field infos and
 * types are shared by every instance, while the root field name and the TLV dissector are set per
 * instance. When the ext bit is 0 and data remains, one more octet may carry an extended
 * identification, and the first identification decides which table decodes it.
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

public class HighLayerCompatibilityDissector extends AbstractDissector{
	
	/**
	 * Name of the root field; the same info also names the TLV dissector's field.
	 */
	private final FieldInfo HIGH_CAPABILITY_INFO;
	private final IDissector TLV_DISSECTOR;
	/**
	 * EXT_INFO and EXT_TYPE describe the 1-bit ext flag of the second octet; that flag is read but
	 * not added to the tree.
	 */
	private static final FieldInfo EXT_INFO = FieldUtility.createInfo(
			"ext", "int");
	private static final IFieldType EXT_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo CODING_STANDARD_INFO = FieldUtility.createInfo(
			"codingStandard", "string");
	private static final FieldInfo INTERPRETATION_INFO = FieldUtility.createInfo(
			"Interpretation", "string");
	private static final FieldInfo PM_OF_PROTOCOL_INFO = FieldUtility.createInfo(
			"Presentation method of protocol profile", "string");
	private static final FieldInfo FL_CH_ID_INFO = FieldUtility.createInfo(
			"High layer characteristics identification", "string");
	private static final FieldInfo EX_FL_CH_ID_INFO = FieldUtility.createInfo(
			"Extended high layer characteristics identification", "string");	
	private static final FieldInfo EX_AUDIOVISUAL_CH_ID_INFO = FieldUtility.createInfo(
			"Extended audiovisual characteristics identification", "string");
	
	public HighLayerCompatibilityDissector() {
		HIGH_CAPABILITY_INFO = FieldUtility.createInfo("HighLayerCompatibility", "string");
		TLV_DISSECTOR = new TLVDissector(HIGH_CAPABILITY_INFO, 8, 0x7d, 8);
	}
	
	public HighLayerCompatibilityDissector(String name) {
		HIGH_CAPABILITY_INFO = FieldUtility.createInfo(name, "string");
		TLV_DISSECTOR = new TLVDissector(HIGH_CAPABILITY_INFO, 8, 0x7d, 8);
	}
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// Returns null when the TLV dissector does; an element with an empty value comes back as
		// the bare TLV field.
		Field field = TLV_DISSECTOR.dissect(layer, parent, context, data);
		if (field == null) {
			return null;
		}
		IDataInfo value = data.create(field);
		
		if (!value.hasRemainingData()) {
		return field;
		}
		
		// For a non-empty value the decoded fields sit under a new root field over the value, and
		// that root is returned in place of the TLV field.
		return dissectInternal(value, context, layer);
	}
	
	protected Field dissectInternal(IDataInfo value, MessageContext context,
			Layer layer) {
		Field hlc = createRootField(value, HIGH_CAPABILITY_INFO);
		// Skips the 1-bit ext flag of the first octet; widths 1 + 2 + 3 + 2 fill exactly that
		// octet.
		value.movePosition(1);

		IFieldType codingStandard_type = FieldUtility.createType(2, false);
		codingStandard_type.setDecoder(new CodingStandardinLLCDecoder());
		hlc.addChild(value.createField(CODING_STANDARD_INFO, codingStandard_type));

		IFieldType Interpretation_type = FieldUtility.createType(3, false);
		Interpretation_type.setDecoder(new InterpretationDecoder());
		hlc.addChild(value.createField(INTERPRETATION_INFO, Interpretation_type));

		IFieldType Presentationmethodofprotocol_type = FieldUtility.createType(2, false);
		Presentationmethodofprotocol_type.setDecoder(new PresentationmethodofprotocolDecoder());
		hlc.addChild(value.createField(PM_OF_PROTOCOL_INFO, Presentationmethodofprotocol_type));
		
		// Reads the second octet's ext flag before its 7-bit identification; 1 means no extension
		// octet follows.
		int ext = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
		
		IFieldType HighLayerCharacteristicsIdentification_type = FieldUtility.createType(7, false);
		HighLayerCharacteristicsIdentification_type.setDecoder(new HighLayerCharacteristicsIdentificationDecoder());
		Field HighLayerCharacteristicsIdentification = value.createField(FL_CH_ID_INFO, HighLayerCharacteristicsIdentification_type);
		hlc.addChild(HighLayerCharacteristicsIdentification);
		
		// Worked case: identification 94 with ext 0 and bits left skips one ext bit and decodes 7
		// bits with the extended high layer table; 98 adds nothing.
		int select = (Integer) HighLayerCharacteristicsIdentification.getValue(int.class);
		// Without remaining data, or with ext set to 1, the result holds the four decoded fields
		// only.
		if (!value.hasRemainingData() || ext == 1){
			return hlc;
		}		
		if(select == 94 || select == 95){
			value.movePosition(1);
			IFieldType ExtendedHighLayerCharacteristicsIdentification_type = FieldUtility.createType(7, false);
			ExtendedHighLayerCharacteristicsIdentification_type.setDecoder(new ExtendedHighLayerCharacteristicsIdentificationDecoder());		
			hlc.addChild(value.createField(EX_FL_CH_ID_INFO, ExtendedHighLayerCharacteristicsIdentification_type));			
		}else if (select == 96 || select == 97){
			value.movePosition(1);
			IFieldType ExtendedAudiovisualCharacteristicsIdentification_type = FieldUtility.createType(7, false);
			ExtendedAudiovisualCharacteristicsIdentification_type.setDecoder(new ExtendedAudiovisualCharacteristicsIdentificationDecoder());
			hlc.addChild(value.createField(EX_AUDIOVISUAL_CH_ID_INFO, ExtendedAudiovisualCharacteristicsIdentification_type));
		}	
		return hlc;
	}

}
