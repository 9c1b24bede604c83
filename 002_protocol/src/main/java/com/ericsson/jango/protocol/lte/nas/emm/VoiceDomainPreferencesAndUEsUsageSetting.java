/*
 * Dissects the tagged voice domain preference and UE usage setting element into a root field with
 * three children, read in order: a 5-bit spare, the usage setting and the voice domain preference.
 * The last two are given custom field types and value-map decoders so that their raw numbers
 * appear as descriptive text. The static field infos, types and decoders are shared by every
 * instance, and each call to dissectInternal reads the children afresh from the data.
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

public class VoiceDomainPreferencesAndUEsUsageSetting extends AbstractNasDissector {
	/**
	 * Used as the root field's name, matching the element the TLV wrapper was built for.
	 */
	private final FieldInfo name;
	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
	private static final FieldInfo UES_USAGE_SETTING_INFO = FieldUtility.createInfo("uesUsageSetting", "string");
	/**
	 * The values 1L and 2L used for the two field types, together with the U5 spare, total 8.
	 */
	private static final IFieldType UES_USAGE_SETTING_TYPE = FieldUtility.createType(1L, false);
	private static final IDecoder UES_USAGE_SETTING_DECODER = new UesUsageSettingDecoder();
	private static final FieldInfo VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_INFO = FieldUtility.createInfo("voiceDomainPreferenceForEutran", "string");
	private static final IFieldType VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_TYPE = FieldUtility.createType(2L, false);
	private static final IDecoder VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_DECODER = new VoiceDomainPreferenceForEutranDecoder();

	public VoiceDomainPreferencesAndUEsUsageSetting(FieldInfo name, int iei) {
		super(new TLVDissector(name, 8, iei, 8));
		this.name = name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field parameterField = this.createRootField(data, this.name);
		// The spare must be read first, because the two later fields take their positions from
		// what has already been read.
		Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U5);
		parameterField.addChild(spare);
		Field uesUsageSetting = data.createField(UES_USAGE_SETTING_INFO, UES_USAGE_SETTING_TYPE);
		// The decoder is set on each call, so a raw value of 1 is shown as "Data centric".
		uesUsageSetting.getType().setDecoder(UES_USAGE_SETTING_DECODER);
		parameterField.addChild(uesUsageSetting);
		Field voiceDomainPreferenceForEutran = data.createField(VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_INFO, VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_TYPE);
		// A raw value of 3 is decoded as "IMS PS voice preferred, CS Voice as secondary".
		voiceDomainPreferenceForEutran.getType().setDecoder(VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_DECODER);
		parameterField.addChild(voiceDomainPreferenceForEutran);
		// The root field carries the three children in reading order.
		return parameterField;
	}
}
