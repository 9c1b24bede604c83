/*
 * Decodes a Mobile Station Classmark 2 element as 24 bits of flags and small codes. dissect first
 * runs the framing dissector chosen by the constructor, which is either an 8-bit length alone or
 * an 8-bit tag plus length. It returns null when no field comes back, and otherwise decodes that
 * field through a new data view in dissectInternal. That method reads three octets in a fixed bit
 * order, skips one bit in each octet, and attaches every value it reads to one root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * MobileStationClassmark2Dissector for dissecting MobileStationClassmark2 IE. This class can be
 * used independently as per requirements.
 */
public class MobileStationClassmark2Dissector extends AbstractDissector {

	private final FieldInfo name_info;
	/**
	 * Framing dissector that runs before decoding; the field it returns is the one whose content
	 * dissectInternal reads.
	 */
	private final IDissector DISSECTOR;

	// Interpret as revisionLevel
	private final static FieldInfo REVISION_LEVEL_INFO = FieldUtility.createInfo("revisionLevel",
			"string");

	// Interpret as ES IND
	private final static FieldInfo ES_IND_INFO = FieldUtility.createInfo("ES_IND", "string");

	// Interpret as A5/1
	private final static FieldInfo A5_1_INFO = FieldUtility.createInfo("A5/1", "string");

	// Interpret as RF Power capability
	private final static FieldInfo RF_POWER_CAP_INFO = FieldUtility
			.createInfo("RFPowerCapability", "string");

	// Interpret as PS capability
	private final static FieldInfo PS_CAP_INFO = FieldUtility.createInfo("PSCapability", "string");

	// Interpret as SS Screening Indicator
	private final static FieldInfo SS_SCREEN_IND_INFO = FieldUtility.createInfo(
			"SSScreeningIndicator", "string");

	// Interpret as SM capability
	private final static FieldInfo SM_CAPABILITY_INFO = FieldUtility.createInfo("SMCapability",
			"string");

	// Interpret as VBS
	private final static FieldInfo VBS_INFO = FieldUtility.createInfo("VBS", "string");

	// Interpret as VGCS
	private final static FieldInfo VGCS_INFO = FieldUtility.createInfo("VGCS", "string");

	// Interpret as FC
	private final static FieldInfo FC_INFO = FieldUtility.createInfo("FC");

	// Interpret as CM3
	private final static FieldInfo CM3_INFO = FieldUtility.createInfo("CM3", "string");

	// Interpret as LCSVA capability
	private final static FieldInfo LCSVA_CAP_INFO = FieldUtility.createInfo("LCSVA_capability",
			"string");

	// Interpret as UCS2
	private final static FieldInfo UCS2_INFO = FieldUtility.createInfo("UCS2", "string");

	// Interpret as SOLSA
	private final static FieldInfo SOLSA_INFO = FieldUtility.createInfo("SoLSA", "string");

	// Interpret as CMSP
	private final static FieldInfo CMSP_INFO = FieldUtility.createInfo("CMSP", "string");

	// Interpret as A5/3
	private final static FieldInfo A5_3_INFO = FieldUtility.createInfo("A5/3", "string");

	// Interpret as A5/2
	private final static FieldInfo A5_2_INFO = FieldUtility.createInfo("A5/2", "string");

	/**
	 * Constructor
	 */
	public MobileStationClassmark2Dissector() {
		super();
		name_info = FieldUtility.createInfo("MobileStationClassmark2");
		DISSECTOR = new LVDissector(FieldUtility.createInfo("MobileStationClassmark2"), 8);
	}

	/**
	 * Constructor
	 */
	public MobileStationClassmark2Dissector(String name) {
		super();
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	}

	/**
	 * Constructor
	 */
	public MobileStationClassmark2Dissector(String name, int iei) {
		super();
		name_info = FieldUtility.createInfo(name);
		// Tagged form: an 8-bit tag matching iei and an 8-bit length come before the value.
		DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
	}

	/**
	 * Dissect MobileStationClassmark2 IE.
	 *
	 * @param layer  : Layer in which MobileStationClassmark2 IE present
	 * @param parent : parent field
	 * @param context : Message context
	 * @param data : Message byte buffer
	 * @return Dissected record field.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		if (field == null) {
			return null;
		}
		// Decoding runs on a new data view made from the framed field, not on the outer buffer.
		IDataInfo value = data.create(field);
		return dissectInternal(value, context, layer);
	}

	/**
	 * Each call builds fresh field types and decoders. Octet 1 is 1 skipped + 2 + 1 + 1 + 3 = 8
	 * bits, octet 2 is 1 skipped + 1 + 2 + 1 + 1 + 1 + 1 = 8 bits, and octet 3 is 1 + 1 skipped +
	 * six 1-bit flags = 8 bits.
	 */
	protected Field dissectInternal(IDataInfo data, MessageContext context, Layer layer) {
		Field MS2 = createRootField(data, name_info);
		// Skips the first bit of octet 1, which is not decoded.
		data.movePosition(1l);

		IFieldType revision_level_type = FieldUtility.createType(2, false);
		revision_level_type.setDecoder(new RevisionlevelDecoder());

		IFieldType ES_IND_type = FieldUtility.createType(1, false);
		ES_IND_type.setDecoder(new ES_INDDecoder());

		IFieldType A5_1_type = FieldUtility.createType(1, false);
		A5_1_type.setDecoder(new A51AlgorithmSupportedDecoder());

		IFieldType RF_power_cap_type = FieldUtility.createType(3, false);
		RF_power_cap_type.setDecoder(new RFPowerCapabilityDecoder());

		// The order of these addChild calls is the bit order; moving one of them shifts every
		// later field.
		MS2.addChild(data.createField(REVISION_LEVEL_INFO, revision_level_type));
		MS2.addChild(data.createField(ES_IND_INFO, ES_IND_type));
		MS2.addChild(data.createField(A5_1_INFO, A5_1_type));
		MS2.addChild(data.createField(RF_POWER_CAP_INFO, RF_power_cap_type));
		
                // Skips the first bit of octet 2.
                data.movePosition(1l);

		IFieldType ps_cap_type = FieldUtility.createType(1, false);
		ps_cap_type.setDecoder(new PSCapabilityDecoder());

		IFieldType ss_screen_type = FieldUtility.createType(2, false);
		ss_screen_type.setDecoder(new SsScreeningIndicatorDecoder());

		IFieldType sm_cap_type = FieldUtility.createType(1, false);
		sm_cap_type.setDecoder(new SMCapabilityDecoder());

		IFieldType vbs_type = FieldUtility.createType(1, false);
		vbs_type.setDecoder(new VBSNotificationReceptionDecoder());

		IFieldType vgcs_type = FieldUtility.createType(1, false);
		vgcs_type.setDecoder(new VGCSNotificationReceptionDecoder());

		// FC gets no decoder, so its raw bit value is kept.
		IFieldType fc_type = FieldUtility.createType(1, false);

		MS2.addChild(data.createField(PS_CAP_INFO, ps_cap_type));
                
		MS2.addChild(data.createField(SS_SCREEN_IND_INFO, ss_screen_type));
		MS2.addChild(data.createField(SM_CAPABILITY_INFO, sm_cap_type));
		MS2.addChild(data.createField(VBS_INFO, vbs_type));
		MS2.addChild(data.createField(VGCS_INFO, vgcs_type));
		MS2.addChild(data.createField(FC_INFO, fc_type));

		IFieldType CM3_type = FieldUtility.createType(1, false);
		CM3_type.setDecoder(new CM3Decoder());

		IFieldType LCSVA_type = FieldUtility.createType(1, false);
		LCSVA_type.setDecoder(new LCSVAcapabilityDecoder());

		IFieldType UCS2_type = FieldUtility.createType(1, false);
		UCS2_type.setDecoder(new UCS2TreatmentDecoder());

		IFieldType SOLSA_type = FieldUtility.createType(1, false);
		SOLSA_type.setDecoder(new SoLSADecoder());

		IFieldType CMSP_type = FieldUtility.createType(1, false);
		CMSP_type.setDecoder(new CMSPDecoder());

		IFieldType A5_3_type = FieldUtility.createType(1, false);
		A5_3_type.setDecoder(new A53AlgorithmSupportedDecoder());

		IFieldType A5_2_type = FieldUtility.createType(1, false);
		A5_2_type.setDecoder(new A52AlgorithmSupportedDecoder());

		// CM3 is the first bit of octet 3. The skip that follows passes over its second bit before
		// LCSVA is read.
		MS2.addChild(data.createField(CM3_INFO, CM3_type));
                data.movePosition(1l);
                
		MS2.addChild(data.createField(LCSVA_CAP_INFO, LCSVA_type));
		MS2.addChild(data.createField(UCS2_INFO, UCS2_type));
		MS2.addChild(data.createField(SOLSA_INFO, SOLSA_type));
		MS2.addChild(data.createField(CMSP_INFO, CMSP_type));
		MS2.addChild(data.createField(A5_3_INFO, A5_3_type));
		// After A5/2 all 24 bits have been read, and any later bytes in the value are left
		// undecoded.
		MS2.addChild(data.createField(A5_2_INFO, A5_2_type));

		return MS2;
	}
}
