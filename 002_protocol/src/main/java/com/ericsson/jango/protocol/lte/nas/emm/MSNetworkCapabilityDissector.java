/*
 * Splits one capability element into a tree of named flag fields under a single root field. The
 * constructor hands a TLV dissector to the base class, and dissectInternal builds the children
 * from the element's data. Each createField call takes the next width from that data, so the call
 * order matches the order of the bits on the wire. Twenty-two fields are always read. Two optional
 * groups follow only while data remains, and a spare field takes whatever is left.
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
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * The ms network capability dissector.
 */
public class MSNetworkCapabilityDissector extends AbstractNasDissector {

    /**
     * Each flag is described by three constants: an info naming it with a "string" format, a type
     * giving its width (1 here), and a decoder that dissectInternal attaches to the field's type.
     * The same constant set is reused on every call, because nothing in it depends on the input.
     */
    private static final FieldInfo GEA_1_INFO = FieldUtility.createInfo("gea1", "string");
    private static final IFieldType GEA_1_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_1_DECODER = new GEA1Decoder();

    /**
     * This and the next capability are adjacent single-width flags. Their order here has no
     * effect; only the order of the createField calls in dissectInternal sets the layout.
     */
    private static final FieldInfo SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_INFO = FieldUtility
            .createInfo("smCapabilitiesViaDedicatedChannels", "string");
    private static final IFieldType SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_DECODER = new SmCapabilitiesViaDedicatedChannelsDecoder();

    private static final FieldInfo SM_CAPABILITIES_VIA_GPRS_CHANNELS_INFO = FieldUtility
            .createInfo("smCapabilitiesViaGprsChannels", "string");
    private static final IFieldType SM_CAPABILITIES_VIA_GPRS_CHANNELS_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder SM_CAPABILITIES_VIA_GPRS_CHANNELS_DECODER = new SmCapabilitiesViaGprsChannelsDecoder();

    private static final FieldInfo UCS2_SUPPORT_INFO = FieldUtility.createInfo("ucs2Support", "string");
    private static final IFieldType UCS2_SUPPORT_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder UCS2_SUPPORT_DECODER = new Ucs2SupportDecoder();

    /**
     * This is the only field in the element that is 2 wide. Every other info/type pair here uses
     * width 1, so the eight leading fields add up to 1+1+1+1+2+1+1+1 = 9.
     */
    private static final FieldInfo SS_SCREENING_INDICATOR_INFO = FieldUtility.createInfo("ssScreeningIndicator",
            "string");
    private static final IFieldType SS_SCREENING_INDICATOR_TYPE = FieldUtility.createType(2, false);
    private static final IDecoder SS_SCREENING_INDICATOR_DECODER = new SsScreeningIndicatorDecoder();

    private static final FieldInfo SO_LSA_CAPABILITY_INFO = FieldUtility.createInfo("soLSACapability", "string");
    private static final IFieldType SO_LSA_CAPABILITY_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder SO_LSA_CAPABILITY_DECODER = new SolsaCapabilityDecoder();

    private static final FieldInfo REVISION_LEVEL_INDICATOR_INFO = FieldUtility.createInfo("revisionLevelIndicator",
            "string");
    private static final IFieldType REVISION_LEVEL_INDICATOR_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder REVISION_LEVEL_INDICATOR_DECODER = new RevisionLevelIndicatorDecoder();

    /**
     * The display name ends in "Decoder", unlike the other infos. It is used as written, so it is
     * the name the output shows for this field.
     */
    private static final FieldInfo PFC_FEATURE_MODE_INFO = FieldUtility.createInfo("pfcFeatureModeDecoder", "string");
    private static final IFieldType PFC_FEATURE_MODE_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder PFC_FEATURE_MODE_DECODER = new PfcFeatureModeDecoder();

    private static final FieldInfo GEA_2_INFO = FieldUtility.createInfo("gea2", "string");
    private static final IFieldType GEA_2_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_2_DECODER = new GEA2Decoder();

    private static final FieldInfo GEA_3_INFO = FieldUtility.createInfo("gea3", "string");
    private static final IFieldType GEA_3_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_3_DECODER = new GEA3Decoder();

    private static final FieldInfo GEA_4_INFO = FieldUtility.createInfo("gea4", "string");
    private static final IFieldType GEA_4_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_4_DECODER = new GEA4Decoder();

    private static final FieldInfo GEA_5_INFO = FieldUtility.createInfo("gea5", "string");
    private static final IFieldType GEA_5_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_5_DECODER = new GEA5Decoder();

    private static final FieldInfo GEA_6_INFO = FieldUtility.createInfo("gea6", "string");
    private static final IFieldType GEA_6_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_6_DECODER = new GEA6Decoder();

    private static final FieldInfo GEA_7_INFO = FieldUtility.createInfo("gea7", "string");
    private static final IFieldType GEA_7_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GEA_7_DECODER = new GEA7Decoder();

    /**
     * The eight fields from here through nfCapability are the last mandatory ones. Together with
     * the nine leading widths and the six GEA flags, they bring the always-read width to 9 + 6 + 8
     * = 23.
     */
    private static final FieldInfo LCS_INFO = FieldUtility.createInfo("lcsVaCapability", "string");
    private static final IFieldType LCS_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder LCS_DECODER = new LcsVaCapabilityDecoder();

    private static final FieldInfo HO_IU_INFO = FieldUtility.createInfo("psInterRatHoFromGeranToUtranIuModeCapability",
            "string");
    private static final IFieldType HO_IU_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder HO_IU_DECODER = new PsInterRatHoFromGeranToUtranIuModeCapabilityDecoder();

    private static final FieldInfo HO_S1_INFO = FieldUtility.createInfo(
            "psInterRatHoFromGeranToEutranS1ModeCapability", "string");
    private static final IFieldType HO_S1_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder HO_S1_DECODER = new PsInterRatHoFromGeranToEutranS1ModeCapabilityDecoder();

    private static final FieldInfo EMM_INFO = FieldUtility.createInfo("emmCombinedProceduresCapability", "string");
    private static final IFieldType EMM_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder EMM_DECODER = new EmmCombinedProceduresCapabilityDecoder();

    private static final FieldInfo ISR_INFO = FieldUtility.createInfo("isrSupport", "string");
    private static final IFieldType ISR_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder ISR_DECODER = new IsrSupportDecoder();

    private static final FieldInfo SRVCC_INFO = FieldUtility.createInfo("srvccToGeranUtranCapability", "string");
    private static final IFieldType SRVCC_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder SRVCC_DECODER = new SrvccToGeranUtranCapabilityDecoder();

    private static final FieldInfo EPC_INFO = FieldUtility.createInfo("epcCapability", "string");
    private static final IFieldType EPC_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder EPC_DECODER = new EpcCapabilityDecoder();

    private static final FieldInfo NF_INFO = FieldUtility.createInfo("nfCapability", "string");
    private static final IFieldType NF_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder NF_DECODER = new NfCapabilityDecoder();

    /**
     * This is the only field in the first optional group. dissectInternal reads it only when any
     * data remains after the 23 mandatory widths.
     */
    private static final FieldInfo GERAN_SHARING_INFO = FieldUtility.createInfo("geranNetworkSharingCapability",
            "string");
    private static final IFieldType GERAN_SHARING_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GERAN_SHARING_DECODER = new GeranNetworkSharingCapabilityDecoder();

    /**
     * From here through the restriction flag, seven width-1 fields form the second optional group.
     * It is read as a whole under one remaining-length check.
     */
    private static final FieldInfo UP_INFO = FieldUtility.createInfo("userPlaneIntegrityProtectionSupport", "string");
    private static final IFieldType UP_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder UP_DECODER = new UserPlaneIntegrityProtectionSupportDecoder();

    private static final FieldInfo GIA4_INFO = FieldUtility.createInfo("gia4", "string");
    private static final IFieldType GIA4_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GIA4_DECODER = new GIA4Decoder();

    private static final FieldInfo GIA5_INFO = FieldUtility.createInfo("gia5", "string");
    private static final IFieldType GIA5_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GIA5_DECODER = new GIA5Decoder();

    private static final FieldInfo GIA6_INFO = FieldUtility.createInfo("gia6", "string");
    private static final IFieldType GIA6_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GIA6_DECODER = new GIA6Decoder();

    private static final FieldInfo GIA7_INFO = FieldUtility.createInfo("gia7", "string");
    private static final IFieldType GIA7_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder GIA7_DECODER = new GIA7Decoder();

    private static final FieldInfo EPCO_INFO = FieldUtility.createInfo("epcoIeIndicator", "string");
    private static final IFieldType EPCO_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder EPCO_DECODER = new EpcoIeIndicatorDecoder();

    private static final FieldInfo RESTRICTION_INFO = FieldUtility.createInfo(
            "restrictionOnUseOfEnhancedCoverageCapability", "string");
    private static final IFieldType RESTRICTION_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder RESTRICTION_DECODER = new RestrictionOnUseOfEnhancedCoverageCapabilityDecoder();

    /**
     * Unlike the flag infos, this info gets no format argument and no decoder. Its type cannot be
     * a constant, because its width is the leftover length, which is only known during dissection.
     */
    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("Spare");

    /**
     * This is the element's own name. dissectInternal uses it to create the root field that all
     * children hang from, so the same dissector class can serve several elements.
     */
    private final FieldInfo name;

    /**
     * Instantiates a new ms network capability dissector.
     *
     * @param name
     *            the name
     * @param iei
     *            the iei
     */
    public MSNetworkCapabilityDissector(FieldInfo name, int iei) {
        // The element name and iei go into the TLV dissector, with 8 passed on each side of the
        // iei. That dissector, not this class, is what the base class receives.
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ericsson.jango.protocol.lte.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer ,
     * com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context,
            final IDataInfo data) {
        // The root is created before any child, so the root sits ahead of every flag taken from
        // data.
        Field parentInfo = createRootField(data, name);

        // Each flag follows the same three steps: create it from data, which takes its width; set
        // the decoder on the field's type; then add it to the root. Moving a block changes which
        // bits the field reads.
        Field gea1 = data.createField(GEA_1_INFO, GEA_1_TYPE);
        gea1.getType().setDecoder(GEA_1_DECODER);
        parentInfo.addChild(gea1);

        Field smCapabilitiesViaDedicatedChannels = data.createField(SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_INFO,
                SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_TYPE);
        smCapabilitiesViaDedicatedChannels.getType().setDecoder(SM_CAPABILITIES_VIA_DEDICATED_CHANNELS_DECODER);
        parentInfo.addChild(smCapabilitiesViaDedicatedChannels);

        Field smCapabilitiesViaGprsChannels = data.createField(SM_CAPABILITIES_VIA_GPRS_CHANNELS_INFO,
                SM_CAPABILITIES_VIA_GPRS_CHANNELS_TYPE);
        smCapabilitiesViaGprsChannels.getType().setDecoder(SM_CAPABILITIES_VIA_GPRS_CHANNELS_DECODER);
        parentInfo.addChild(smCapabilitiesViaGprsChannels);

        Field ucs2Support = data.createField(UCS2_SUPPORT_INFO, UCS2_SUPPORT_TYPE);
        ucs2Support.getType().setDecoder(UCS2_SUPPORT_DECODER);
        parentInfo.addChild(ucs2Support);

        // Here createField takes 2 from data, because this type was built with width 2. Every
        // later field therefore starts 2 further on rather than 1.
        Field ssScreeningIndicator = data.createField(SS_SCREENING_INDICATOR_INFO, SS_SCREENING_INDICATOR_TYPE);
        ssScreeningIndicator.getType().setDecoder(SS_SCREENING_INDICATOR_DECODER);
        parentInfo.addChild(ssScreeningIndicator);

        Field soLSACapability = data.createField(SO_LSA_CAPABILITY_INFO, SO_LSA_CAPABILITY_TYPE);
        soLSACapability.getType().setDecoder(SO_LSA_CAPABILITY_DECODER);
        parentInfo.addChild(soLSACapability);

        // The fields are read in a fixed order: revision level, PFC, then the GEA2 to GEA7 run.
        // Reordering any of these would assign bits to the wrong names.
        Field revisionLevelIndicator = data.createField(REVISION_LEVEL_INDICATOR_INFO, REVISION_LEVEL_INDICATOR_TYPE);
        revisionLevelIndicator.getType().setDecoder(REVISION_LEVEL_INDICATOR_DECODER);
        parentInfo.addChild(revisionLevelIndicator);

        Field pfcFeatureMode = data.createField(PFC_FEATURE_MODE_INFO, PFC_FEATURE_MODE_TYPE);
        pfcFeatureMode.getType().setDecoder(PFC_FEATURE_MODE_DECODER);
        parentInfo.addChild(pfcFeatureMode);

        Field gea2 = data.createField(GEA_2_INFO, GEA_2_TYPE);
        gea2.getType().setDecoder(GEA_2_DECODER);
        parentInfo.addChild(gea2);

        Field gea3 = data.createField(GEA_3_INFO, GEA_3_TYPE);
        gea3.getType().setDecoder(GEA_3_DECODER);
        parentInfo.addChild(gea3);

        Field gea4 = data.createField(GEA_4_INFO, GEA_4_TYPE);
        gea4.getType().setDecoder(GEA_4_DECODER);
        parentInfo.addChild(gea4);

        Field gea5 = data.createField(GEA_5_INFO, GEA_5_TYPE);
        gea5.getType().setDecoder(GEA_5_DECODER);
        parentInfo.addChild(gea5);

        Field gea6 = data.createField(GEA_6_INFO, GEA_6_TYPE);
        gea6.getType().setDecoder(GEA_6_DECODER);
        parentInfo.addChild(gea6);

        Field gea7 = data.createField(GEA_7_INFO, GEA_7_TYPE);
        gea7.getType().setDecoder(GEA_7_DECODER);
        parentInfo.addChild(gea7);

        // Eight mandatory flags follow in fixed order. After nfCapability, exactly 23 widths have
        // been taken since the root was created.
        Field lcs = data.createField(LCS_INFO, LCS_TYPE);
        lcs.getType().setDecoder(LCS_DECODER);
        parentInfo.addChild(lcs);

        Field hoIu = data.createField(HO_IU_INFO, HO_IU_TYPE);
        hoIu.getType().setDecoder(HO_IU_DECODER);
        parentInfo.addChild(hoIu);

        Field hoS1 = data.createField(HO_S1_INFO, HO_S1_TYPE);
        hoS1.getType().setDecoder(HO_S1_DECODER);
        parentInfo.addChild(hoS1);

        Field emm = data.createField(EMM_INFO, EMM_TYPE);
        emm.getType().setDecoder(EMM_DECODER);
        parentInfo.addChild(emm);

        Field isrSupport = data.createField(ISR_INFO, ISR_TYPE);
        isrSupport.getType().setDecoder(ISR_DECODER);
        parentInfo.addChild(isrSupport);

        Field srvccToGeranUtranCapability = data.createField(SRVCC_INFO, SRVCC_TYPE);
        srvccToGeranUtranCapability.getType().setDecoder(SRVCC_DECODER);
        parentInfo.addChild(srvccToGeranUtranCapability);

        Field epcCapability = data.createField(EPC_INFO, EPC_TYPE);
        epcCapability.getType().setDecoder(EPC_DECODER);
        parentInfo.addChild(epcCapability);

        Field nfCapability = data.createField(NF_INFO, NF_TYPE);
        nfCapability.getType().setDecoder(NF_DECODER);
        parentInfo.addChild(nfCapability);

        // optional
        if (data.getRemainingLength() > 0) {
            // This group is checked before the second one, so a single leftover unit is always
            // used here first. For example, with 1 left, this field takes it, the next check sees
            // 0, and the spare ends up 0 wide.
            Field geranNetworkSharingCapability = data.createField(GERAN_SHARING_INFO, GERAN_SHARING_TYPE);
            geranNetworkSharingCapability.getType().setDecoder(GERAN_SHARING_DECODER);
            parentInfo.addChild(geranNetworkSharingCapability);
        }

        // The remaining length is checked again after the first optional group. A single check
        // here gates all seven following fields, so they appear or are skipped together.
        if (data.getRemainingLength() > 0) {
            Field userPlaneIntegrityProtectionSupport = data.createField(UP_INFO, UP_TYPE);
            userPlaneIntegrityProtectionSupport.getType().setDecoder(UP_DECODER);
            parentInfo.addChild(userPlaneIntegrityProtectionSupport);

            // The four GIA flags read in ascending order, each 1 wide. That is 4 of the 7 widths
            // in this group, with the user-plane flag before them and two flags after.
            Field gia4 = data.createField(GIA4_INFO, GIA4_TYPE);
            gia4.getType().setDecoder(GIA4_DECODER);
            parentInfo.addChild(gia4);

            Field gia5 = data.createField(GIA5_INFO, GIA5_TYPE);
            gia5.getType().setDecoder(GIA5_DECODER);
            parentInfo.addChild(gia5);

            Field gia6 = data.createField(GIA6_INFO, GIA6_TYPE);
            gia6.getType().setDecoder(GIA6_DECODER);
            parentInfo.addChild(gia6);

            Field gia7 = data.createField(GIA7_INFO, GIA7_TYPE);
            gia7.getType().setDecoder(GIA7_DECODER);
            parentInfo.addChild(gia7);

            Field epco = data.createField(EPCO_INFO, EPCO_TYPE);
            epco.getType().setDecoder(EPCO_DECODER);
            parentInfo.addChild(epco);

            // This is the last named field. When both optional groups are read, the named widths
            // total 23 + 1 + 7 = 31.
            Field restriction = data.createField(RESTRICTION_INFO, RESTRICTION_TYPE);
            restriction.getType().setDecoder(RESTRICTION_DECODER);
            parentInfo.addChild(restriction);

        }

        // The spare's width is whatever remains at this point. For example, with 9 left after the
        // mandatory fields, the first group takes 1 and the second takes 7, so the spare is 1
        // wide. With 0 left, both groups are skipped and the spare is 0 wide.
        IFieldType spareType = FieldUtility.createType(data.getRemainingLength(), false);
        // The spare is created and added without a decoder, unlike every flag above. It is still
        // always added, even when it is 0 wide.
        Field spare = data.createField(SPARE_INFO, spareType);
        parentInfo.addChild(spare);
        // The root holds all of the children, in read order, and is returned for the caller to
        // place in the message tree.
        return parentInfo;
    }
}
