/*
 * Dissects the voice domain preference and usage setting element. The TLVDissector given to the
 * base class and the root field share the FieldInfo passed in by the caller. The value is read as
 * three children in a row with no cursor moves, so their order fixes the layout: a spare, then a
 * one-position usage setting, then a two-position voice domain preference for Eutran. The last two
 * children are each shown through their own decoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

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
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class VoiceDomainPreferencesAndUEsUsageSetting extends AbstractNasDissector {
    private final FieldInfo name;
	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
	private static final FieldInfo UES_USAGE_SETTING_INFO = FieldUtility.createInfo("uesUsageSetting", "string");
	/**
	 * Widths here are 1 and 2; the 2 leaves room for the four codes 0 to 3 that
	 * VoiceDomainPreferenceForEutranDecoder registers.
	 */
	private static final IFieldType UES_USAGE_SETTING_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder UES_USAGE_SETTING_DECODER = new UesUsageSettingDecoder();
	private static final FieldInfo VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_INFO = FieldUtility.createInfo("voiceDomainPreferenceForEutran", "string");
	private static final IFieldType VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_TYPE = FieldUtility.createType(2, false);
    private static final IDecoder VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_DECODER = new VoiceDomainPreferenceForEutranDecoder();

    public VoiceDomainPreferencesAndUEsUsageSetting(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parameterField = createRootField(data, name);
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U5);
        parameterField.addChild(spare);
		Field uesUsageSetting = data.createField(UES_USAGE_SETTING_INFO, UES_USAGE_SETTING_TYPE);
		uesUsageSetting.getType().setDecoder(UES_USAGE_SETTING_DECODER);
		parameterField.addChild(uesUsageSetting);
		Field voiceDomainPreferenceForEutran = data.createField(VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_INFO, VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_TYPE);
		// With this decoder a read value of 2, for example, shows as CS voice preferred with IMS
		// PS voice as secondary.
		voiceDomainPreferenceForEutran.getType().setDecoder(VOICE_DOMAIN_PREFERENCE_FOR_EUTRAN_DECODER);
		parameterField.addChild(voiceDomainPreferenceForEutran);

        return parameterField;
    }

}
