/*
 * Parses the SI13 Rest Octets of a GSM System Information 13 message, bit by bit, into a tree of
 * named fields under one root. The integer position tracks how many of the 160 bits (20 octets)
 * have been consumed. Every helper takes the current position, reads its optional group from the
 * shared IDataInfo cursor and returns the new count. A leading L bit means no content. Otherwise
 * the fixed part comes first, then either the PBCCH-absent or the PBCCH-present group, then the
 * chain of later-release additions. Whatever bits remain below 160 become a single padding field.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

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

/**
 * 
 * Dissector for System Information Si13RestOctets Messages.
 * 
 */

public class Si13RestOctetsDissector extends AbstractDissector {
    /**
     * Padding pattern for the rest octets, one entry per bit offset within an octet. A bit that
     * differs from the entry at its offset is H, meaning "present"; a bit that matches it is L.
     * The release-addition checks index it with position % Byte.SIZE.
     */
    private static final int[] PADDING_BIT = { 0, 0, 1, 0, 1, 0, 1, 1 };

    /**
     * Root container field returned by dissect; every other field hangs below it.
     */
    private static final FieldInfo SI_13_REST_OCTECTS = FieldUtility.createInfo("si13RestOctets");
    private static final FieldInfo PADDING = FieldUtility.createInfo("padding");
    private static final FieldInfo BCCH_CHANGE_MARK = FieldUtility.createInfo("bcchChangeMark");
    private static final FieldInfo SI_CHANGE_FIELD = FieldUtility.createInfo("siChangeField", "string");
    /**
     * Four bits wide (1 + 2 + 1), the width of the SI change field that follows the 3-bit BCCH
     * change mark.
     */
    private static final IFieldType SI_CHANGE_FIELD_TYPE = FieldUtility.createType((1 + 2 + 1), false);
    private static final FieldInfo SI13_CHANGE_MARK = FieldUtility.createInfo("si13ChangeMark");
    private static final FieldInfo GPRS_MOBILE_ALLOCATION = FieldUtility.createInfo("gprsMobileAllocation");
    private static final FieldInfo HSN = FieldUtility.createInfo("hsn", "int");
    private static final FieldInfo PBCCH = FieldUtility.createInfo("pbcchNotPresent");
    private static final FieldInfo RAC = FieldUtility.createInfo("rac", "int");
    private static final FieldInfo SPGC_CCCH_SUP = FieldUtility.createInfo("spgcCcchSup", "string");
    private static final IFieldType SPGC_CCCH_SUP_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo PRIORITY_ACCESS_THR = FieldUtility.createInfo("priorityAccessThr", "string");
    private static final IFieldType PRIORITY_ACCESS_THR_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo NETWORK_CONTROL_ORDER = FieldUtility.createInfo("networkControlOrder", "string");
    private static final IFieldType NETWORK_CONTROL_ORDER_TYPE = FieldUtility.createType(2, false);
    private static final FieldInfo GPRS_CELL_OPTIONS = FieldUtility.createInfo("gprsCellOptions");
    private static final FieldInfo NMO_FIELD = FieldUtility.createInfo("networkModeofOperation", "string");
    private static final IFieldType NMO_TYPE = FieldUtility.createType(2, false);
    private static final FieldInfo T3168_FIELD = FieldUtility.createInfo("t3168", "string");
    private static final IFieldType T3168_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo T3192_FIELD = FieldUtility.createInfo("t3192", "string");
    private static final IFieldType T3192_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo DRX_TIMER_MAX_FIELD = FieldUtility.createInfo("drxTimerMax", "string");
    private static final IFieldType DRX_TIMER_MAX_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo ACCESS_BURST_TYPE_FIELD = FieldUtility.createInfo("accessBurstType", "string");
    private static final IFieldType ACCESS_BURST_TYPE_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo CONTROL_ACK_TYPE_FIELD = FieldUtility.createInfo("controlAckType", "string");
    private static final IFieldType CONTROL_ACK_TYPE_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo BS_CV_MAX = FieldUtility.createInfo("bsCvMax", "int");
    private static final FieldInfo PAN_BITS = FieldUtility.createInfo("panBits", "string");
    private static final IFieldType PAN_BITS_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo PAN_DEC = FieldUtility.createInfo("panDec", "int");
    private static final FieldInfo PAN_INC = FieldUtility.createInfo("panInc", "int");
    private static final FieldInfo PAN_MAX_FIELD = FieldUtility.createInfo("panMax", "string");
    private static final IFieldType PAN_MAX_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo OPTIONAL_EXTENSION_INFORMATION = FieldUtility.createInfo(
            "optionalExtensionInformation", "string");
    private static final IFieldType OPTIONAL_EXTENSION_INFORMATION_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo EXTENSION_LENGTH = FieldUtility.createInfo("extensionLength", "int");
    private static final FieldInfo EGPRS_PACKET_CHANNEL_REQUEST = FieldUtility.createInfo("egprsPacketChannelRequest",
            "string");
    private static final IFieldType EGPRS_PACKET_CHANNEL_REQUEST_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo BEP_PERIOD = FieldUtility.createInfo("bepPeriod", "int");
    private static final FieldInfo PFC_FEATURE_MODE_FIELD = FieldUtility.createInfo("pfcFeatureMode", "string");
    private static final IFieldType PFC_FEATURE_MODE_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo DTM_SUPPORT_FIELD = FieldUtility.createInfo("dtmSupportField", "string");
    private static final IFieldType DTM_SUPPORT_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo BSS_PAGING_COORDINATION_FIELD = FieldUtility.createInfo("BssPagingCoordination",
            "string");
    private static final IFieldType BSS_PAGING_COORDINATION_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo CCN_ACTIVE_FIELD = FieldUtility.createInfo("ccnActiveField", "string");
    private static final IFieldType CCN_ACTIVE_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo NW_EXT_UTBF_FIELD = FieldUtility.createInfo("nwExtUtbf", "string");
    private static final IFieldType NW_EXT_UTBF_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo MULTIPLE_TBF_CAPABILITY_FIELD = FieldUtility.createInfo("multipleTbfCapability",
            "string");
    private static final IFieldType MULTIPLE_TBF_CAPABILITY_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo EXT_UTBF_NO_DATA_FIELD = FieldUtility.createInfo("extUtbfNoData", "string");
    private static final IFieldType EXT_UTBF_NO_DATA_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo DTM_ENHANCEMENTS_CAPABILITY_FIELD = FieldUtility.createInfo(
            "dtmEnhancementsCapability", "string");
    private static final IFieldType DTM_ENHANCEMENTS_CAPABILITY_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo MBMS_SUPPORT_FIELD = FieldUtility.createInfo("mbmsSupport", "string");
    private static final IFieldType MBMS_SUPPORT_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo DEDICATED_MODE_MBMS_NOTIFICATION_SUPPORT = FieldUtility.createInfo(
            "dedicatedModeMbmsNotificationSupport", "int");
    private static final FieldInfo MNCI_SUPPORT = FieldUtility.createInfo("mnciSupport", "int");
    private static final FieldInfo REDUCED_LATENCY_ACCESS = FieldUtility.createInfo("reducedLatency", "string");
    private static final IFieldType REDUCED_LATENCY_ACCESS_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo NMO_I_ALTERNATE = FieldUtility.createInfo("nmoIAlternative", "string");
    private static final IFieldType NMO_I_ALTERNATE_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo SPARE_BIT = FieldUtility.createInfo("spareBit");
    private static final FieldInfo GPRS_POWER_PARAMETERS = FieldUtility.createInfo("gprsPowerParameters");
    private static final FieldInfo ALPHA_FIELD = FieldUtility.createInfo("alpha", "string");
    private static final IFieldType ALPHA_TYPE = FieldUtility.createType(4, false);
    private static final FieldInfo T_AVG_W = FieldUtility.createInfo("tAgW", "int");
    private static final FieldInfo T_AVG_T = FieldUtility.createInfo("tAvgT", "int");
    private static final FieldInfo PC_MEAS_CHAN = FieldUtility.createInfo("pcMeasChan", "string");
    private static final IFieldType PC_MEAS_CHAN_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo N_AVG_I = FieldUtility.createInfo("nAvgI", "int");
    private static final FieldInfo PSI1_REPEAT_PERIOD = FieldUtility.createInfo("psi1RepeatPeriod", "string");
    private static final IFieldType PSI1_REPEAT_PERIOD_TYPE = FieldUtility.createType(4, false);
    private static final FieldInfo PBCCH_DESCRIPTION = FieldUtility.createInfo("pbcchDescription");
    private static final FieldInfo PB_FIELD = FieldUtility.createInfo("pb", "string");
    private static final IFieldType PB_TYPE = FieldUtility.createType(4, false);
    private static final FieldInfo TSC_FIELD = FieldUtility.createInfo("tsc", "int");
    private static final FieldInfo TN_FIELD = FieldUtility.createInfo("tn", "int");
    private static final FieldInfo MAIO = FieldUtility.createInfo("maio", "int");
    private static final FieldInfo ARFCN = FieldUtility.createInfo("arfcn", "int");
    private static final FieldInfo SGSNR = FieldUtility.createInfo("sgsnr", "string");
    private static final IFieldType SGSNR_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo SI_STATUS_IND = FieldUtility.createInfo("siStatusInd", "string");
    private static final IFieldType SI_STATUS_IND_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo LD_MS_TXPWR_MAX_CCH = FieldUtility.createInfo("ldMsTxpwrMaxCch");
    private static final FieldInfo SI2N_SUPPORT = FieldUtility.createInfo("si2nSupport", "string");
    private static final IFieldType SI2N_SUPPORT_TYPE = FieldUtility.createType(2, false);
    private static final FieldInfo SI_CHANGE_ALT = FieldUtility.createInfo("siChangeAlt", "string");
    /**
     * Text used as the value of siChangeAlt when its bit is L; it is read from its own DataInfo,
     * not from the message bytes.
     */
    private static final byte[] SI_CHANGE_ALT_L = ("A mobile station supporting network sharing should not attempt"
            + " to re-read the SI2quater message (L)").getBytes(Charset.defaultCharset());
    /**
     * Width in bits of the whole L text, so the field made from it covers every byte of the
     * string.
     */
    private static final IFieldType SI_CHANGE_ALT_L_TYPE = FieldUtility.createType(SI_CHANGE_ALT_L.length * Byte.SIZE,
            false);
    private static final byte[] SI_CHANGE_ALT_H = ("A mobile station supporting network sharing shall fully take"
            + " into account a change of system information signalled by the SI_CHANGE_FIELD value 2. SI2quater included"
            + " (H)").getBytes(Charset.defaultCharset());
    /**
     * Width in bits of the whole H text, built the same way as the L width.
     */
    private static final IFieldType SI_CHANGE_ALT_H_TYPE = FieldUtility.createType(SI_CHANGE_ALT_H.length
            * Byte.SIZE, false);

    static {
        // Decoders are attached once at class initialisation, so they are in place before any
        // dissect call creates fields of these types.
        SI_CHANGE_FIELD_TYPE.setDecoder(new SiChangeFieldDecoder());
        SPGC_CCCH_SUP_TYPE.setDecoder(new SpgcCcchSupDecoder());
        PRIORITY_ACCESS_THR_TYPE.setDecoder(new PriorityAccessThrDecoder());
        NETWORK_CONTROL_ORDER_TYPE.setDecoder(new NetworkControlOrderDecoder());
        NMO_TYPE.setDecoder(new NmoDecoder());
        T3168_TYPE.setDecoder(new T3168Decoder());
        T3192_TYPE.setDecoder(new T3192Decoder());
        DRX_TIMER_MAX_TYPE.setDecoder(new DrxTimerMaxDecoder());
        ACCESS_BURST_TYPE_TYPE.setDecoder(new AccessBurstTypeDecoder());
        CONTROL_ACK_TYPE_TYPE.setDecoder(new ControlAckTypeDecoder());
        PAN_BITS_TYPE.setDecoder(new PanBitsDecoder());
        PAN_MAX_TYPE.setDecoder(new PanMaxDecoder());
        OPTIONAL_EXTENSION_INFORMATION_TYPE.setDecoder(new OptionalExtensionInformationDecoder());
        EGPRS_PACKET_CHANNEL_REQUEST_TYPE.setDecoder(new EgprsPacketChannelRequestDecoder());
        PFC_FEATURE_MODE_TYPE.setDecoder(new PfcFeatureModeDecoder());
        DTM_SUPPORT_TYPE.setDecoder(new DtmSupportDecoder());
        BSS_PAGING_COORDINATION_TYPE.setDecoder(new BssPagingCoordinationDecoder());
        CCN_ACTIVE_TYPE.setDecoder(new CcnActiveDecoder());
        NW_EXT_UTBF_TYPE.setDecoder(new NwExtUtbfDecoder());
        MULTIPLE_TBF_CAPABILITY_TYPE.setDecoder(new MultipleTbfCapabilityDecoder());
        EXT_UTBF_NO_DATA_TYPE.setDecoder(new ExtUtbfNoDataDecoder());
        DTM_ENHANCEMENTS_CAPABILITY_TYPE.setDecoder(new DtmEnhancementsCapabilityDecoder());
        MBMS_SUPPORT_TYPE.setDecoder(new MbmsSupportDecoder());
        REDUCED_LATENCY_ACCESS_TYPE.setDecoder(new ReducedLatencyAccessDecoder());
        NMO_I_ALTERNATE_TYPE.setDecoder(new NmoIAlternateDecoder());
        ALPHA_TYPE.setDecoder(new AlphaDecoder());
        PC_MEAS_CHAN_TYPE.setDecoder(new PcMeasChanDecoder());
        PSI1_REPEAT_PERIOD_TYPE.setDecoder(new Psi1RepeatPeriodDecoder());
        PB_TYPE.setDecoder(new PbDecoder());
        SGSNR_TYPE.setDecoder(new SgsnrDecoder());
        SI_STATUS_IND_TYPE.setDecoder(new SiStatusIndDecoder());
        SI2N_SUPPORT_TYPE.setDecoder(new Si2nSupportDecoder());
    }

    /**
     * Builds the root and walks the groups in wire order, adding position for each bit the cursor
     * passes over. Each createField consumes its field's width from data. Each data.get only
     * inspects the next bit; a following movePosition or createField then consumes it.
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context,
            final IDataInfo data) {
        // Bits consumed so far; it must move in step with the data cursor, because addPadding and
        // the release checks rely on it.
        int position = 0;
        Field root = createRootField(data, SI_13_REST_OCTECTS);
        byte[] myBit = new byte[1];
        // Looks at the first bit without consuming it.
        data.get(myBit, data.getCurrentPosition(), 1);
        // PADDING_BIT[0] is 0, so any other value is H and the rest octets carry content. On L,
        // position stays 0 and the whole 160 bits become padding.
        if (myBit[0] != PADDING_BIT[position]) {
            // Consumes the L/H bit itself; position counts it on the next line.
            data.movePosition(1);
            position++;
            root.addChild(data.createField(BCCH_CHANGE_MARK, FieldTypeRegistry.U3));
            root.addChild(data.createField(SI_CHANGE_FIELD, SI_CHANGE_FIELD_TYPE));
            // 3 (BCCH change mark) + 4 (SI change field) = 7, so position is 8 at this point.
            position += 3 + 4;
            // Adds 9 bits when the SI13 change mark and HSN are present, or 1 bit for the absent
            // flag.
            position = addSiChangeMarkAndGprsMobileAllocationIfPresent(data, position, root);
            myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            // The selector bit is compared with a literal 0 here, not with the padding pattern.
            if (myBit[0] == 0) {// PBCCH Not Present
                // Container field of width U0, so creating it consumes no bits; the selector bit
                // is skipped on the next line.
                Field pbcchNotPresent = data.createField(PBCCH, FieldTypeRegistry.U0);
                data.movePosition(1);
                pbcchNotPresent.addChild(data.createField(RAC, FieldTypeRegistry.U8));
                pbcchNotPresent.addChild(data.createField(SPGC_CCCH_SUP, SPGC_CCCH_SUP_TYPE));
                pbcchNotPresent.addChild(data.createField(PRIORITY_ACCESS_THR, PRIORITY_ACCESS_THR_TYPE));
                pbcchNotPresent.addChild(data.createField(NETWORK_CONTROL_ORDER, NETWORK_CONTROL_ORDER_TYPE));
                // 8 (RAC) + 1 + 3 + 2 = 14 bits of children, plus 1 for the selector bit consumed
                // above, gives 15.
                position += 15;
                // Like the other U0 containers, this field only groups its children and reads no
                // bits of its own.
                Field gprsCellOptions = data.createField(GPRS_CELL_OPTIONS, FieldTypeRegistry.U0);
                gprsCellOptions.addChild(data.createField(NMO_FIELD, NMO_TYPE));
                gprsCellOptions.addChild(data.createField(T3168_FIELD, T3168_TYPE));
                gprsCellOptions.addChild(data.createField(T3192_FIELD, T3192_TYPE));
                gprsCellOptions.addChild(data.createField(DRX_TIMER_MAX_FIELD, DRX_TIMER_MAX_TYPE));
                gprsCellOptions.addChild(data.createField(ACCESS_BURST_TYPE_FIELD, ACCESS_BURST_TYPE_TYPE));
                gprsCellOptions.addChild(data.createField(CONTROL_ACK_TYPE_FIELD, CONTROL_ACK_TYPE_TYPE));
                gprsCellOptions.addChild(data.createField(BS_CV_MAX, FieldTypeRegistry.U4));
                // 2 (NMO) + 3 + 3 + 3 + 1 + 1 + 4 (BS_CV_MAX) = 17 bits.
                position += 17;
                // PAN fields come after BS_CV_MAX and before the extension information; this order
                // matches the bit layout and must not change.
                position = addPanBitsIfPresent(data, position, gprsCellOptions);
                // Adds either the 1-bit absent flag or the full length-bounded extension group.
                position = addOptionalExtensionInformationIfPresent(data, position, gprsCellOptions);
                pbcchNotPresent.addChild(gprsCellOptions);
                // Power control parameters: 4 (alpha) + 5 + 5 + 1 + 4 = 19 bits, added to position
                // below.
                Field gprsPowerControlParameters = data.createField(GPRS_POWER_PARAMETERS, FieldTypeRegistry.U0);
                gprsPowerControlParameters.addChild(data.createField(ALPHA_FIELD, ALPHA_TYPE));
                gprsPowerControlParameters.addChild(data.createField(T_AVG_W, FieldTypeRegistry.U5));
                gprsPowerControlParameters.addChild(data.createField(T_AVG_T, FieldTypeRegistry.U5));
                gprsPowerControlParameters.addChild(data.createField(PC_MEAS_CHAN, PC_MEAS_CHAN_TYPE));
                gprsPowerControlParameters.addChild(data.createField(N_AVG_I, FieldTypeRegistry.U4));
                // Matches the five children just created.
                position += 19;
                pbcchNotPresent.addChild(gprsPowerControlParameters);
                root.addChild(pbcchNotPresent);
            } else {// PBCCH Present
                // The selecting 1 bit is skipped here. The 4-bit PSI1 repeat period is read
                // from the next position.
                data.movePosition(1);
                // The PSI1 field is a sibling of the PBCCH description, not a child of it.
                root.addChild(data.createField(PSI1_REPEAT_PERIOD, PSI1_REPEAT_PERIOD_TYPE));
                position += 4;
                // Zero-width container for PB, TSC, TN and the frequency part.
                Field pbcchDescription = data.createField(PBCCH_DESCRIPTION, FieldTypeRegistry.U0);
                pbcchDescription.addChild(data.createField(PB_FIELD, PB_TYPE));
                pbcchDescription.addChild(data.createField(TSC_FIELD, FieldTypeRegistry.U3));
                pbcchDescription.addChild(data.createField(TN_FIELD, FieldTypeRegistry.U3));
                // 4 (PB) + 3 (TSC) + 3 (TN) = 10, plus 1 counted for the selector bit.
                position += 11;
                // Appends either MAIO (hopping) or an optional ARFCN, with its flag bits.
                position = addArfcnOrMaioIfPresent(data, position, pbcchDescription);
                root.addChild(pbcchDescription);
            }
            // Start Additions in 99 and onwards
            position = addAdditions99to11(data, position, root);
            // End Additions in 99 and onwards
        }
        // The padding fills only from position up to bit 160. It is therefore exact only if
        // position matches the bits the cursor has actually consumed.
        addPadding(data, position, root);
        return root;
    }

    /**
     * Adds one field over the bits left in the 160-bit block. For example, position 100 gives a
     * 60-bit padding field. At 160 or more, nothing is added.
     */
    private void addPadding(final IDataInfo data, final int position, final Field root) {
        if (position < 160) {
            int remainingLength = (160 - position);
            // Built per call, because the width depends on how far parsing got.
            IFieldType paddingType = FieldUtility.createType(remainingLength, false);
            root.addChild(data.createField(PADDING, paddingType));
        }
    }

    /**
     * Reads the hopping flag. When it is 1, the flag and a 6-bit MAIO follow, 7 bits in all. When
     * it is 0, the flag is skipped and a second flag decides whether a 10-bit ARFCN follows.
     */
    private int addArfcnOrMaioIfPresent(final IDataInfo data, final int tempPosition, final Field pbcchDescription) {
        int position = tempPosition;
        byte[] myBit = new byte[1];
        data.get(myBit, data.getCurrentPosition(), 1);
        if (myBit[0] == 1) {// HOPPING TRUE
            data.movePosition(1);
            pbcchDescription.addChild(data.createField(MAIO, FieldTypeRegistry.U6));
            position += (1 + 6);
        } else { // HOPPING FALSE
            // No hopping: consumes the flag, then inspects the next bit, which is the ARFCN
            // presence flag passed to addArfcnIfPresent.
            data.movePosition(1);
            position += 1;
            myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            position = addArfcnIfPresent(data, position, myBit, pbcchDescription);
        }
        return position;
    }

    /**
     * When the presence bit is 0, it becomes the 1-bit optionalExtensionInformation field itself
     * and adds 1 to position. When it is 1, the full extension group is parsed.
     */
    private int addOptionalExtensionInformationIfPresent(final IDataInfo data, final int tempPosition,
            final Field gprsCellOptions) {
        int position = tempPosition;
        byte[] myBit = new byte[1];
        data.get(myBit, data.getCurrentPosition(), 1);
        // The flag is not skipped here; createField on the next line reads it as the field's
        // value.
        if (myBit[0] == 0) {
            gprsCellOptions.addChild(data.createField(OPTIONAL_EXTENSION_INFORMATION,
                    OPTIONAL_EXTENSION_INFORMATION_TYPE));
            position += 1;
        } else { // myBit=1
            // The presence bit is still unconsumed here, because the called method reads it as the
            // container's own 1-bit value.
            position = addOptionalExtensionsInformation(data, position, gprsCellOptions);
        }
        return position;
    }

    /**
     * Parses the extension group. The 1-bit field holds the presence flag, and a 6-bit length
     * follows. Each later feature is read only while the local bit counter extensionLength is
     * below that length. Example: length 4 with the EGPRS flag 0 gives counter 1. PFC, DTM and BSS
     * paging then bring it to 4, every later feature is skipped, and the first "==" check adds one
     * spare bit.
     */
    private int addOptionalExtensionsInformation(final IDataInfo data, final int tempPosition,
            final Field gprsCellOptions) {
        int position = tempPosition;
        Field optionalExtensionInformation = data.createField(OPTIONAL_EXTENSION_INFORMATION,
                OPTIONAL_EXTENSION_INFORMATION_TYPE);
        // The declared number of extension bits, used below as the bound for every optional
        // feature.
        Field extensionLengthField = data.createField(EXTENSION_LENGTH, FieldTypeRegistry.U6);
        optionalExtensionInformation.addChild(extensionLengthField);
        // 1 (presence flag) + 6 (length) = 7.
        position += (1 + 6);
        // Counts only bits inside the extension, unlike position, which counts from the start of
        // the rest octets.
        int extensionLength = 0;
        byte[] myBit = new byte[1];
        data.get(myBit, data.getCurrentPosition(), 1);
        // An EGPRS flag of 0 counts as one extension bit and is skipped without creating a field.
        if (myBit[0] == 0) {// egprsPacketChanReq is false
            data.movePosition(1);
            position += 1;
            extensionLength += 1;
        } else {
            // Skips the EGPRS presence flag; the next two fields are the 1-bit packet channel
            // request and the 4-bit BEP period.
            data.movePosition(1);
            optionalExtensionInformation.addChild(data.createField(EGPRS_PACKET_CHANNEL_REQUEST,
                    EGPRS_PACKET_CHANNEL_REQUEST_TYPE));
            // 1 for the skipped flag plus 1 for the request bit; the BEP period is added below.
            position += (1 + 1);
            optionalExtensionInformation.addChild(data.createField(BEP_PERIOD, FieldTypeRegistry.U4));
            // 1 (flag) + 1 (request) + 4 (BEP period) = 6 extension bits. A declared length under
            // 6 is already exceeded, so no feature below is read.
            extensionLength += 6;
            position += 4;
        }
        // PFC Feature Mode
        Integer extensionLengthFieldValue = extensionLengthField.getValue(int.class);
        // This same "counter below declared length" test gates each 1-bit feature in turn. Each
        // one that passes adds one bit to both the counter and position.
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(PFC_FEATURE_MODE_FIELD, PFC_FEATURE_MODE_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // DTM Support
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(DTM_SUPPORT_FIELD, DTM_SUPPORT_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // bssPagingCoordination
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(BSS_PAGING_COORDINATION_FIELD,
                    BSS_PAGING_COORDINATION_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // ccnActive
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(CCN_ACTIVE_FIELD, CCN_ACTIVE_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // nwExtUTBF
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(NW_EXT_UTBF_FIELD, NW_EXT_UTBF_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // multipleTBFCapability
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(MULTIPLE_TBF_CAPABILITY_FIELD,
                    MULTIPLE_TBF_CAPABILITY_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // extUTBFNoData
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation
                    .addChild(data.createField(EXT_UTBF_NO_DATA_FIELD, EXT_UTBF_NO_DATA_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // dtmEnhancementsCapability
        if (extensionLength < extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(DTM_ENHANCEMENTS_CAPABILITY_FIELD,
                    DTM_ENHANCEMENTS_CAPABILITY_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // MBMS Support
        if (extensionLength < extensionLengthFieldValue) {
            myBit = new byte[1];
            // Inspects the MBMS bit without consuming it; both branches then read it as the 1-bit
            // mbmsSupport field.
            data.get(myBit, data.getCurrentPosition(), 1);
            if (myBit[0] == 0) {// MbsSupport is false
                optionalExtensionInformation.addChild(data.createField(MBMS_SUPPORT_FIELD, MBMS_SUPPORT_TYPE));
                position += 1;
                extensionLength += 1;
            } else {
                // MBMS supported: the 1-bit field consumes the flag, then two 1-bit children
                // follow.
                Field mbmsSupport = data.createField(MBMS_SUPPORT_FIELD, MBMS_SUPPORT_TYPE);
                extensionLength += 1;
                position += 1;
                mbmsSupport.addChild(data.createField(DEDICATED_MODE_MBMS_NOTIFICATION_SUPPORT,
                        FieldTypeRegistry.U1));
                mbmsSupport.addChild(data.createField(MNCI_SUPPORT, FieldTypeRegistry.U1));
                // The two children add 2 bits after the flag's 1 bit, 3 bits in all, so the
                // counter can go past the declared length.
                extensionLength += 2;
                position += 2;
                optionalExtensionInformation.addChild(mbmsSupport);
            }
        }
        // spare if extensionLengthField is limiting us from parsing
        if (extensionLength == extensionLengthFieldValue) {
            // Added only when the counter lands exactly on the declared length. The counter is
            // then one past the length, so no further feature or spare is read. If the counter
            // overshoots instead, no spare is added.
            optionalExtensionInformation.addChild(data.createField(SPARE_BIT, FieldTypeRegistry.U1));
            extensionLength += 1;
            position += 1;
        }
        // reducedLatency
        if (extensionLength < extensionLengthFieldValue) {
            // Read only if the length still allows it after MBMS and the first spare check.
            optionalExtensionInformation.addChild(data.createField(REDUCED_LATENCY_ACCESS,
                    REDUCED_LATENCY_ACCESS_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // spare if extensionLengthField is limiting us from parsing
        if (extensionLength == extensionLengthFieldValue) {
            // The same exact-match rule as the first spare. At most one of the three spare checks
            // can fire, because a firing check pushes the counter past the length.
            optionalExtensionInformation.addChild(data.createField(SPARE_BIT, FieldTypeRegistry.U1));
            extensionLength += 1;
            position += 1;
        }
        // NMO I Alternative field
        if (extensionLength < extensionLengthFieldValue) {
            // Last feature the group can hold; any extension bits beyond it are neither read nor
            // counted.
            optionalExtensionInformation.addChild(data.createField(NMO_I_ALTERNATE, NMO_I_ALTERNATE_TYPE));
            extensionLength += 1;
            position += 1;
        }
        // spare if extensionLengthField is limiting us from parsing
        if (extensionLength == extensionLengthFieldValue) {
            optionalExtensionInformation.addChild(data.createField(SPARE_BIT, FieldTypeRegistry.U1));
            extensionLength += 1;
            position += 1;
        }

        // The whole group is attached to the GPRS cell options container passed in.
        gprsCellOptions.addChild(optionalExtensionInformation);
        return position;
    }

    /**
     * Reads one flag bit, compared with a literal 1. When set, the flag is skipped and a 2-bit
     * SI13 change mark plus a 6-bit HSN inside a GPRS mobile allocation container follow, 9 bits
     * in all. Otherwise only the flag is consumed.
     */
    private int addSiChangeMarkAndGprsMobileAllocationIfPresent(final IDataInfo data, final int tempPosition,
            final Field root) {
        int position = tempPosition;
        byte[] myBit;
        myBit = new byte[1];
        data.get(myBit, data.getCurrentPosition(), 1);
        if (myBit[0] == 1) { // SI13ChangeField is True
            data.movePosition(1);
            root.addChild(data.createField(SI13_CHANGE_MARK, FieldTypeRegistry.U2));
            Field gprsMobileAllocation = data.createField(GPRS_MOBILE_ALLOCATION, FieldTypeRegistry.U0);
            gprsMobileAllocation.addChild(data.createField(HSN, FieldTypeRegistry.U6));
            root.addChild(gprsMobileAllocation);
            // 1 (flag) + 2 (SI13 change mark) + 6 (HSN) = 9.
            position += (1 + 2 + 6);
        } else {
            // Absent: only the flag bit is skipped and counted.
            data.movePosition(1);
            position += 1;
        }
        return position;
    }

    /**
     * The PAN presence flag becomes the panBits field itself. When the flag is 1, PAN_DEC, PAN_INC
     * and PAN_MAX become its children.
     */
    private int addPanBitsIfPresent(final IDataInfo data, final int tempPosition, final Field gprsCellOptions) {
        int position = tempPosition;
        byte[] myBit = new byte[1];
        data.get(myBit, data.getCurrentPosition(), 1);
        // The flag is not skipped in either branch; createField reads it as the 1-bit value of
        // panBits.
        if (myBit[0] == 0) {
            gprsCellOptions.addChild(data.createField(PAN_BITS, PAN_BITS_TYPE));
            position += 1;
        } else { // myBit[0]==1
            // Here the flag field becomes a container whose value is the presence bit.
            Field panBits = data.createField(PAN_BITS, PAN_BITS_TYPE);
            panBits.addChild(data.createField(PAN_DEC, FieldTypeRegistry.U3));
            panBits.addChild(data.createField(PAN_INC, FieldTypeRegistry.U3));
            panBits.addChild(data.createField(PAN_MAX_FIELD, PAN_MAX_TYPE));
            gprsCellOptions.addChild(panBits);
            // 1 (flag) + 3 (PAN_DEC) + 3 (PAN_INC) + 3 (PAN_MAX) = 10.
            position += (1 + 3 + 3 + 3);
        }
        return position;
    }

    /**
     * The caller has already inspected the flag into myBit but not consumed it; both branches skip
     * it here. A value of 1 adds a 10-bit ARFCN, 11 bits in all.
     */
    private int addArfcnIfPresent(final IDataInfo data, final int tempPosition, final byte[] myBit,
            final Field pbcchDescription) {
        int position = tempPosition;
        if (myBit[0] == 1) {
            data.movePosition(1);
            pbcchDescription.addChild(data.createField(ARFCN, FieldTypeRegistry.U10));
            position += 1 + 10;
        } else {
            // No ARFCN: only the flag is skipped and counted.
            data.movePosition(1);
            position += 1;
        }
        return position;
    }

    /**
     * Each addition level is read only while position is below 160 and the next bit is H under the
     * padding pattern. Each level then chains into the next, so an L bit or the end of the block
     * stops the chain at any level. Example: at position 40 the bit is compared with
     * PADDING_BIT[0].
     */
    private int addAdditions99to11(final IDataInfo data, final int tempPosition, final Field root) {
        int position = tempPosition;
        // Start Additions in 99 and onwards
        if (position < 160) {
            byte[] myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            // Compares against the pattern bit for this bit's offset within its octet; a mismatch
            // is H.
            if (myBit[0] != PADDING_BIT[position % Byte.SIZE]) {
                data.movePosition(1);
                root.addChild(data.createField(SGSNR, SGSNR_TYPE));
                // 1 for the skipped L/H bit plus 1 for the 1-bit SGSNR field.
                position += 1 + 1;
                position = addAdditionsRel4(data, position, root);
            }
        }
        return position;
    }

    /**
     * Release 4 level: an H bit followed by the 1-bit SI status indicator, then the release 6
     * level.
     */
    private int addAdditionsRel4(final IDataInfo data, final int tempPosition, final Field root) {
        int position = tempPosition;
        // Start Additions in Rel4 and onwards
        if (position < 160) {
            byte[] myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            // The same pattern-offset L/H test as the previous level, using the updated position.
            if (myBit[0] != PADDING_BIT[position % Byte.SIZE]) {
                data.movePosition(1);
                root.addChild(data.createField(SI_STATUS_IND, SI_STATUS_IND_TYPE));
                position += 1 + 1;
                position = addAdditionsRel6(data, position, root);
            }
        }
        return position;
    }

    /**
     * Release 6 level: after the H bit, a flag selects an optional 5-bit power value, then the
     * 2-bit SI2n support field follows, and then the release 11 check.
     */
    private int addAdditionsRel6(final IDataInfo data, final int tempPosition, final Field root) {
        int position = tempPosition;
        // Start Additions in Rel6 and onwards
        if (position < 160) {
            byte[] myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            // The H bit is skipped and counted before the power flag is inspected.
            if (myBit[0] != PADDING_BIT[position % Byte.SIZE]) {
                data.movePosition(1);
                position += 1;
                myBit = new byte[1];
                data.get(myBit, data.getCurrentPosition(), 1);
                // A power flag of 0 is skipped; no field is added for the absent value.
                if (myBit[0] == 0) { // LB_MS_TXPWR_MAX_CCH not present
                    data.movePosition(1);
                    position += 1;
                } else { // myBit[0]==1
                    data.movePosition(1);
                    // The flag is skipped first, so the 5-bit field starts right after it, 6 bits
                    // in all.
                    root.addChild(data.createField(LD_MS_TXPWR_MAX_CCH, FieldTypeRegistry.U5));
                    position += 1 + 5;
                }
                // SI2n Support
                root.addChild(data.createField(SI2N_SUPPORT, SI2N_SUPPORT_TYPE));
                // Adds the 2 bits of the SI2n support field just read.
                position += 1 + 1;
                // Release 11 is reached only through this level, so its bit is never read unless
                // the release 4 and release 6 levels were H.
                position = addAdditionsRel11(data, position, root);
            }
        }
        return position;
    }

    /**
     * Release 11 level: one bit that is mapped to a text value rather than stored as a number. The
     * text comes from a separate DataInfo, so the message cursor has to be advanced by hand.
     */
    private int addAdditionsRel11(final IDataInfo data, final int tempPosition, final Field root) {
        int position = tempPosition;
        // Start Additions in Rel11 and onwards
        if (position < 160) {
            byte[] myBit = new byte[1];
            data.get(myBit, data.getCurrentPosition(), 1);
            if (myBit[0] != PADDING_BIT[position % Byte.SIZE]) {
                // MS shall take a change of SI2quater into account (H)
                IDataInfo availableValue = new DataInfo(SI_CHANGE_ALT_H);
                // Created from availableValue, so the main data cursor is not moved by this call.
                root.addChild(availableValue.createField(SI_CHANGE_ALT, SI_CHANGE_ALT_H_TYPE));
            } else {
                // MS should not re-read SI2quater (L)
                IDataInfo notAvailableValue = new DataInfo(SI_CHANGE_ALT_L);
                // Both branches add a siChangeAlt field, so this level always yields one when
                // position is below 160.
                root.addChild(notAvailableValue.createField(SI_CHANGE_ALT, SI_CHANGE_ALT_L_TYPE));
            }
            // Consumes the L/H bit that neither branch read from data.
            data.movePosition(1);
            position += 1;
        }
        return position;
    }
}
