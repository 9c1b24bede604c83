/*
 * Parses a Mobile Station Classmark 2 element, always framed by a TLVDissector with its IEI, into
 * a root with one child per bit-field of the value. dissectInternal creates the children strictly
 * one after another from the same data, so the order of the calls is the bit layout. The widths
 * add up to 8 in each of three groups, 24 in all. Seventeen children get a field type and a
 * decoder that renders their bits as text, while the three spares are plain one-bit fields.
 * Nothing is optional or conditional, so every call yields the same twenty children.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class MobileStationClassmark2Dissector extends AbstractNasDissector
{
	/**
	 * Root info. The same FieldInfo object is also handed to the TLVDissector in the constructor.
	 */
	private final FieldInfo name;
	/**
	 * Each item below comes as an info, a type whose width is 1, 2 or 3, and a decoder. These are
	 * static and shared by all instances, and dissectInternal joins them when it creates each
	 * field.
	 */
	private static final FieldInfo SPARE1_INFO = FieldUtility.createInfo("spare1");
	private static final FieldInfo REVISION_LEVEL_INFO = FieldUtility.createInfo("revisionLevel", "string");
	private static final IFieldType REVISION_LEVEL_TYPE = FieldUtility.createType(2, false);
	private static final IDecoder REVISION_LEVEL_DECODER = new RevisionLevelDecoder();
	private static final FieldInfo ES_IND_INFO = FieldUtility.createInfo("ES-IND", "string");
	private static final IFieldType ES_IND_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder ES_IND_DECODER = new ESINDDecoder();
	private static final FieldInfo A5_1_INFO = FieldUtility.createInfo("A5/1", "string");
	private static final IFieldType A5_1_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder A5_1_DECODER = new A51Decoder();
	private static final FieldInfo RF_POWER_CAPABILITY_INFO = FieldUtility.createInfo("RFPowerCapability", "string");
	private static final IFieldType RF_POWER_CAPABILITY_TYPE = FieldUtility.createType(3, false);
	private static final IDecoder RF_POWER_CAPABILITY_DECODER = new RFPowerCapabilityDecoder();
	private static final FieldInfo SPARE2_INFO = FieldUtility.createInfo("spare2");
	private static final FieldInfo PS_CAPABILITY_INFO = FieldUtility.createInfo("PSCapability", "string");
	private static final IFieldType PS_CAPABILITY_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder PS_CAPABILITY_DECODER = new PSCapabilityDecoder();
	private static final FieldInfo SS_SCREEN_INDICATOR_INFO = FieldUtility.createInfo("SSScreenIndicator", "string");
	private static final IFieldType SS_SCREEN_INDICATOR_TYPE = FieldUtility.createType(2, false);
	private static final IDecoder SS_SCREEN_INDICATOR_DECODER = new SSScreenIndicatorDecoder();
	private static final FieldInfo SM_CAPABILITY_INFO = FieldUtility.createInfo("SMCapability", "string");
	private static final IFieldType SM_CAPABILITY_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder SM_CAPABILITY_DECODER = new SMCapabilityDecoder();
	private static final FieldInfo VBS_NOTIFICATION_RECEPTION_INFO = FieldUtility.createInfo("VBSNotificationReception", "string");
	private static final IFieldType VBS_NOTIFICATION_RECEPTION_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder VBS_NOTIFICATION_RECEPTION_DECODER = new VBSNotificationReceptionDecoder();
	private static final FieldInfo VGCS_NOTIFICATION_RECEPTION_INFO = FieldUtility.createInfo("VGCSNotificationReception", "string");
	private static final IFieldType VGCS_NOTIFICATION_RECEPTION_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder VGCS_NOTIFICATION_RECEPTION_DECODER = new VGCSNotificationReceptionDecoder();
	private static final FieldInfo FC_INFO = FieldUtility.createInfo("FCFrequencyCapability ", "string");
	private static final IFieldType FC_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder FC_DECODER = new FCDecoder();
	private static final FieldInfo CM3_INFO = FieldUtility.createInfo("CM3 ", "string");
	private static final IFieldType CM3_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder CM3_DECODER = new CM3Decoder();
	private static final FieldInfo SPARE3_INFO = FieldUtility.createInfo("spare3");
	private static final FieldInfo LCS_VA_CAPABILITY_INFO = FieldUtility.createInfo("LCSVACapability", "string");
	private static final IFieldType LCS_VA_CAPABILITY_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder LCS_VA_CAPABILITY_DECODER = new MSC2LCSVACapabilityDecoder();
	private static final FieldInfo UCS2_TREATMENT_INFO = FieldUtility.createInfo("UCS2Treatment", "string");
	private static final IFieldType UCS2_TREATMENT_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder UCS2_TREATMENT_DECODER = new UCS2TreatmentDecoder();
	private static final FieldInfo SOLSA_INFO = FieldUtility.createInfo("SoLSA", "string");
	private static final IFieldType SOLSA_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder SOLSA_DECODER = new SoLSADecoder();
	private static final FieldInfo CM_SERVICE_PROPMPT_INFO = FieldUtility.createInfo("CMServicePrompt ", "string");
	private static final IFieldType CM_SERVICE_PROPMPT_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder CM_SERVICE_PROPMPT_DECODER = new CMServicePromptDecoder();
	private static final FieldInfo A5_3_INFO = FieldUtility.createInfo("A5/3", "string");
	private static final IFieldType A5_3_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder A5_3_DECODER = new A53Decoder();
	private static final FieldInfo A5_2_INFO = FieldUtility.createInfo("A5/2", "string");
	private static final IFieldType A5_2_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder A5_2_DECODER = new A52Decoder();

	/**
	 * Only a tagged form exists, so the element is always expected with its IEI in front. The name
	 * info is reused as given, not rebuilt from a string.
	 */
	public MobileStationClassmark2Dissector(FieldInfo name, int iei)
	{
		super(new TLVDissector(name, 8, iei, 8));

		this.name = name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		// Parent for all twenty children. Inserting, removing or resizing one read shifts every
		// field after it.
		Field parentInfo = createRootField(data, this.name);

		// First group: spare, 2-bit revision level, ES-IND, A5/1 and 3-bit RF power capability,
		// 1+2+1+1+3 = 8 bits.
		Field spare1 = data.createField(SPARE1_INFO, FieldTypeRegistry.U1);
		parentInfo.addChild(spare1);

		Field revisionLevel = data.createField(REVISION_LEVEL_INFO, REVISION_LEVEL_TYPE);
		// The decoder is attached through the created field's type just before the field is added,
		// so the revision level is shown as text. The same pattern repeats for every non-spare
		// child below.
		revisionLevel.getType().setDecoder(REVISION_LEVEL_DECODER);
		parentInfo.addChild(revisionLevel);

		Field esInd = data.createField(ES_IND_INFO, ES_IND_TYPE);
		esInd.getType().setDecoder(ES_IND_DECODER);
		parentInfo.addChild(esInd);

		Field a51 = data.createField(A5_1_INFO, A5_1_TYPE);
		a51.getType().setDecoder(A5_1_DECODER);
		parentInfo.addChild(a51);

		// Three bits, the widest child, closing the first group of eight.
		Field rFPowerCapability = data.createField(RF_POWER_CAPABILITY_INFO, RF_POWER_CAPABILITY_TYPE);
		rFPowerCapability.getType().setDecoder(RF_POWER_CAPABILITY_DECODER);
		parentInfo.addChild(rFPowerCapability);

		// Second group: spare, PS capability, 2-bit SS screen indicator, SM capability, VBS, VGCS
		// and FC, 1+1+2+1+1+1+1 = 8 bits.
		Field spare2 = data.createField(SPARE2_INFO, FieldTypeRegistry.U1);
		parentInfo.addChild(spare2);

		// Same info-type-decoder pattern as the first group, one bit wide.
		Field pSCapability = data.createField(PS_CAPABILITY_INFO, PS_CAPABILITY_TYPE);
		pSCapability.getType().setDecoder(PS_CAPABILITY_DECODER);
		parentInfo.addChild(pSCapability);

		// The only two-bit field after the revision level. Changing its width would misplace every
		// field after it.
		Field sSScreenIndicator = data.createField(SS_SCREEN_INDICATOR_INFO, SS_SCREEN_INDICATOR_TYPE);
		sSScreenIndicator.getType().setDecoder(SS_SCREEN_INDICATOR_DECODER);
		parentInfo.addChild(sSScreenIndicator);

		Field sMCapability = data.createField(SM_CAPABILITY_INFO, SM_CAPABILITY_TYPE);
		sMCapability.getType().setDecoder(SM_CAPABILITY_DECODER);
		parentInfo.addChild(sMCapability);

		Field vBSNotificationReception = data.createField(VBS_NOTIFICATION_RECEPTION_INFO, VBS_NOTIFICATION_RECEPTION_TYPE);
		vBSNotificationReception.getType().setDecoder(VBS_NOTIFICATION_RECEPTION_DECODER);
		parentInfo.addChild(vBSNotificationReception);

		Field vGCSNotificationReception = data.createField(VGCS_NOTIFICATION_RECEPTION_INFO, VGCS_NOTIFICATION_RECEPTION_TYPE);
		vGCSNotificationReception.getType().setDecoder(VGCS_NOTIFICATION_RECEPTION_DECODER);
		parentInfo.addChild(vGCSNotificationReception);

		// Last field of the second group. The following CM3 starts the third group.
		Field fCFrequencyCapability = data.createField(FC_INFO, FC_TYPE);
		fCFrequencyCapability.getType().setDecoder(FC_DECODER);
		parentInfo.addChild(fCFrequencyCapability);

		// Third group: CM3, spare, LCS VA capability, UCS2 treatment, SoLSA, CM service prompt,
		// A5/3 and A5/2, eight one-bit fields.
		Field cm3 = data.createField(CM3_INFO, CM3_TYPE);
		cm3.getType().setDecoder(CM3_DECODER);
		parentInfo.addChild(cm3);

		// Spare bits are kept as plain U1 fields without a decoder. They still consume their bit,
		// so the fields after them stay in place.
		Field spare3 = data.createField(SPARE3_INFO, FieldTypeRegistry.U1);
		parentInfo.addChild(spare3);

		// The decoder for this field is MSC2LCSVACapabilityDecoder, despite the plainer field
		// name.
		Field lCSVACapability = data.createField(LCS_VA_CAPABILITY_INFO, LCS_VA_CAPABILITY_TYPE);
		lCSVACapability.getType().setDecoder(LCS_VA_CAPABILITY_DECODER);
		parentInfo.addChild(lCSVACapability);

		Field uCS2Treatment = data.createField(UCS2_TREATMENT_INFO, UCS2_TREATMENT_TYPE);
		uCS2Treatment.getType().setDecoder(UCS2_TREATMENT_DECODER);
		parentInfo.addChild(uCS2Treatment);

		Field soLSA = data.createField(SOLSA_INFO, SOLSA_TYPE);
		soLSA.getType().setDecoder(SOLSA_DECODER);
		parentInfo.addChild(soLSA);

		Field cMServicePrompt = data.createField(CM_SERVICE_PROPMPT_INFO, CM_SERVICE_PROPMPT_TYPE);
		cMServicePrompt.getType().setDecoder(CM_SERVICE_PROPMPT_DECODER);
		parentInfo.addChild(cMServicePrompt);

		// A5/3 is read before A5/2, and that order is the bit order. Swapping the two calls would
		// give each the other's bit without any error.
		Field a53 = data.createField(A5_3_INFO, A5_3_TYPE);
		a53.getType().setDecoder(A5_3_DECODER);
		parentInfo.addChild(a53);

		Field a52 = data.createField(A5_2_INFO, A5_2_TYPE);
		a52.getType().setDecoder(A5_2_DECODER);
		parentInfo.addChild(a52);

		// Returns the root holding all children in the order they were read.
		return parentInfo;
	}
}
