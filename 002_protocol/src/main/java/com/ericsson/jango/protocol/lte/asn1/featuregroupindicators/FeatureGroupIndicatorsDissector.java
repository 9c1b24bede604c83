/*
 * Turns 32 bytes of message data into a tree of readable fields, one child field for each feature
 * group indicator. dissect builds a root field named by the configurable header, then calls
 * addFeatureGroupIndicator 32 times in a fixed order. Each call reads the byte at the data's
 * current position and renders it as a signed decimal value followed by a fixed description. It
 * wraps that text in a new data buffer, adds it as a child of the root, and moves the position on
 * by one byte. The data's position is the only state the calls share, so the order of the calls
 * decides which byte is paired with which description.
 */
package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.charset.Charset;

/**
 * 
 * FeatureGroupIndicators are a set of binary information, one bit
 * respectively.
 * There are 32 bits within this set. This class dissects a decoded byte array to
 * make it more User Friendly. Each bit is represented as a field holding its
 * value and the text information for the FeatureGroupIndicators from the 3GPP
 * standard.
 * 
 */
public class FeatureGroupIndicatorsDissector extends AbstractDissector {

    /**
     * Instance state read on every dissect call, so a header set through the setter applies to
     * every later dissection by this instance. The default is used until the setter is called.
     */
    private String featureGorupIndicatorsHeader = "FeatureGroupIndicators";
    
    /**
     * Static field descriptors shared by every instance. The number in each name only has meaning
     * through dissect, which pairs FIELD_FIG_n with FEATURE_GROUP_INDICATOR_n and with the n-th
     * byte read. Renumbering one without the others shifts the labels against the data.
     */
    private static final FieldInfo FIELD_FIG_1 = FieldUtility.createInfo("featureGroupIndicator1", "string");
    private static final FieldInfo FIELD_FIG_2 = FieldUtility.createInfo("featureGroupIndicator2", "string");
    private static final FieldInfo FIELD_FIG_3 = FieldUtility.createInfo("featureGroupIndicator3", "string");
    private static final FieldInfo FIELD_FIG_4 = FieldUtility.createInfo("featureGroupIndicator4", "string");
    private static final FieldInfo FIELD_FIG_5 = FieldUtility.createInfo("featureGroupIndicator5", "string");
    private static final FieldInfo FIELD_FIG_6 = FieldUtility.createInfo("featureGroupIndicator6", "string");
    private static final FieldInfo FIELD_FIG_7 = FieldUtility.createInfo("featureGroupIndicator7", "string");
    private static final FieldInfo FIELD_FIG_8 = FieldUtility.createInfo("featureGroupIndicator8", "string");
    private static final FieldInfo FIELD_FIG_9 = FieldUtility.createInfo("featureGroupIndicator9", "string");
    private static final FieldInfo FIELD_FIG_10 = FieldUtility.createInfo("featureGroupIndicator10", "string");
    private static final FieldInfo FIELD_FIG_11 = FieldUtility.createInfo("featureGroupIndicator11", "string");
    private static final FieldInfo FIELD_FIG_12 = FieldUtility.createInfo("featureGroupIndicator12", "string");
    private static final FieldInfo FIELD_FIG_13 = FieldUtility.createInfo("featureGroupIndicator13", "string");
    private static final FieldInfo FIELD_FIG_14 = FieldUtility.createInfo("featureGroupIndicator14", "string");
    private static final FieldInfo FIELD_FIG_15 = FieldUtility.createInfo("featureGroupIndicator15", "string");
    private static final FieldInfo FIELD_FIG_16 = FieldUtility.createInfo("featureGroupIndicator16", "string");
    private static final FieldInfo FIELD_FIG_17 = FieldUtility.createInfo("featureGroupIndicator17", "string");
    private static final FieldInfo FIELD_FIG_18 = FieldUtility.createInfo("featureGroupIndicator18", "string");
    private static final FieldInfo FIELD_FIG_19 = FieldUtility.createInfo("featureGroupIndicator19", "string");
    private static final FieldInfo FIELD_FIG_20 = FieldUtility.createInfo("featureGroupIndicator20", "string");
    private static final FieldInfo FIELD_FIG_21 = FieldUtility.createInfo("featureGroupIndicator21", "string");
    private static final FieldInfo FIELD_FIG_22 = FieldUtility.createInfo("featureGroupIndicator22", "string");
    private static final FieldInfo FIELD_FIG_23 = FieldUtility.createInfo("featureGroupIndicator23", "string");
    private static final FieldInfo FIELD_FIG_24 = FieldUtility.createInfo("featureGroupIndicator24", "string");
    private static final FieldInfo FIELD_FIG_25 = FieldUtility.createInfo("featureGroupIndicator25", "string");
    private static final FieldInfo FIELD_FIG_26 = FieldUtility.createInfo("featureGroupIndicator26", "string");
    private static final FieldInfo FIELD_FIG_27 = FieldUtility.createInfo("featureGroupIndicator27", "string");
    private static final FieldInfo FIELD_FIG_28 = FieldUtility.createInfo("featureGroupIndicator28", "string");
    private static final FieldInfo FIELD_FIG_29 = FieldUtility.createInfo("featureGroupIndicator29", "string");
    private static final FieldInfo FIELD_FIG_30 = FieldUtility.createInfo("featureGroupIndicator30", "string");
    private static final FieldInfo FIELD_FIG_31 = FieldUtility.createInfo("featureGroupIndicator31", "string");
    /**
     * The last descriptor, used by the 32nd and final call in dissect.
     */
    private static final FieldInfo FIELD_FIG_32 = FieldUtility.createInfo("featureGroupIndicator32", "string");


    /**
     * Read once from the JVM system property when the class loads, so the rendered text uses the
     * platform's line separator. As a result the byte length of every rendered field differs
     * between platforms, because a two-character separator adds one byte per line break.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    /**
     * Every description starts with NEWLINE, so the rendered "value: " prefix stays alone on the
     * first line and each feature sits indented on a line of its own below it. The text is fixed
     * and is shown whatever the byte value is.
     */
    private static final String FEATURE_GROUP_INDICATOR_1 = NEWLINE
            + "           - Intra-subframe frequency hopping for PUSCH scheduled by UL grant "
            + NEWLINE
            + "           - DCI format 3a (TPC commands for PUCCH and PUSCH with single bit power adjustments) "
            + NEWLINE
            + "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-0 - UE selected subband CQI without PMI "
            + NEWLINE
            + "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-2 - UE selected subband CQI with multiple PMI";

    /**
     * The tab after "PDSCH" is part of the rendered text and also counts toward the field's byte
     * length.
     */
    private static final String FEATURE_GROUP_INDICATOR_2 = NEWLINE
            + "           - Simultaneous CQI and ACK/NACK on PUCCH, i.e. PUCCH format 2a and 2b "
            + NEWLINE
            + "           - Absolute TPC command for PUSCH "
            + NEWLINE
            + "           - Resource allocation type 1 for PDSCH\t"
            + NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-0 - UE selected subband CQI without PMI "
            + NEWLINE
            + "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-1 - UE selected subband CQI with single PMI";

    /**
     * Each item of a description is joined with NEWLINE. A three-item description therefore
     * renders as four lines: the value prefix, then one line for each item.
     */
    private static final String FEATURE_GROUP_INDICATOR_3 = NEWLINE
            + "           - 5bit RLC UM SN "
            + NEWLINE
            + "           - 7bit PDCP SN";

    private static final String FEATURE_GROUP_INDICATOR_4 = NEWLINE
            + "           - Short DRX cycle";

    private static final String FEATURE_GROUP_INDICATOR_5 = NEWLINE
            + "           - Long DRX cycle "
            + NEWLINE
            + "           - DRX command MAC control element";

    private static final String FEATURE_GROUP_INDICATOR_6 = NEWLINE
            + "           - Prioritised bit rate";

    private static final String FEATURE_GROUP_INDICATOR_7 = NEWLINE
            + "           - RLC UM";

    private static final String FEATURE_GROUP_INDICATOR_8 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to UTRA FDD or UTRA TDD CELL_DCH PS handover, if the UE supports either only UTRAN FDD or only UTRAN TDD "
            + NEWLINE
            + "           - EUTRA RRC_CONNECTED to UTRA FDD CELL_DCH PS handover, if the UE supports both UTRAN FDD and UTRAN TDD";

    private static final String FEATURE_GROUP_INDICATOR_9 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to GERAN GSM_Dedicated handover";

    private static final String FEATURE_GROUP_INDICATOR_10 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to GERAN (Packet_) Idle by Cell Change Order "
            + NEWLINE
            + "           - EUTRA RRC_CONNECTED to GERAN (Packet_) Idle by Cell Change Order with NACC (Network Assisted Cell Change)";

    private static final String FEATURE_GROUP_INDICATOR_11 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to CDMA2000 1xRTT CS Active handover";

    private static final String FEATURE_GROUP_INDICATOR_12 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to CDMA2000 HRPD Active handover";

    private static final String FEATURE_GROUP_INDICATOR_13 = NEWLINE
            + "           - Inter-frequency handover (within FDD or TDD)";

    private static final String FEATURE_GROUP_INDICATOR_14 = NEWLINE
            + "           - Measurement reporting event: Event A4 - Neighbour > threshold "
            + NEWLINE
            + "           - Measurement reporting event: Event A5 - Serving < threshold1 & Neighbour > threshold2";

    /**
     * The conditions on bit numbers 22, 39, 23, 24 and 26 are descriptive text only. The code
     * never looks at those other indicators, so all three lines are shown regardless of their
     * values.
     */
    private static final String FEATURE_GROUP_INDICATOR_15 = NEWLINE
            + "           - Measurement reporting event: Event B1 - Neighbour > threshold for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRAN TDD and has set bit number 22 to 1 "
            + NEWLINE
            + "           - Measurement reporting event: Event B1 - Neighbour > threshold for UTRAN FDD or UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively "
            + NEWLINE
            + "           - Measurement reporting event: Event B1 - Neighbour > threshold for GERAN, 1xRTT or HRPD, if the UE has set bit number 23, 24 or 26 to 1, respectively";

    /**
     * Holds five items plus a closing NOTE line, all displayed together. No part of the text is
     * selected by the byte value or by any other indicator.
     */
    private static final String FEATURE_GROUP_INDICATOR_16 = NEWLINE
            + "           - Intra-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells "
            + NEWLINE
            + "           - Inter-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells, if the UE has set bit number 25 to 1 "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRAN TDD and has set bit number 22 to 1 "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells for UTRAN FDD or  UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells for GERAN, 1xRTT or HRPD, if the UE has set bit number 23, 24 or 26 to 1, respectively. "
            + NEWLINE
            + "           NOTE: Event triggered periodical reporting (i.e., with triggerType set to event and with reportAmount > 1) is a mandatory functionality of event triggered reporting and therefore not the subject of this bit.";

    private static final String FEATURE_GROUP_INDICATOR_17 = NEWLINE
            + "           Intra-frequency ANR features including: "
            + NEWLINE
            + "           - Intra-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells "
            + NEWLINE
            + "           - Intra-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportCGI";

    private static final String FEATURE_GROUP_INDICATOR_18 = NEWLINE
            + "           Inter-frequency ANR features including: "
            + NEWLINE
            + "           - Inter-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells "
            + NEWLINE
            + "           - Inter-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportCGI";

    /**
     * The longest multi-item description. Like the rest, it is concatenated once at class load, so
     * its size has no per-message cost beyond the byte conversion in addFeatureGroupIndicator.
     */
    private static final String FEATURE_GROUP_INDICATOR_19 = NEWLINE
            + "           Inter-RAT ANR features including: "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells for GERAN, if the UE has set bit number 23 to 1 "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRAN TDD and has set bit number 22 to 1 "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for UTRAN FDD or UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for  1xRTT or HRPD, if the UE has set bit number 24 or 26 to 1, respectively "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRANTDD and has set bit number 22 to 1 "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI for UTRAN FDD or UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively "
            + NEWLINE
            + "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportCGI for GERAN, 1xRTT or HRPD, if the UE has set bit number 23, 24 or 26 to 1, respectively";

    /**
     * Both the "bit number 7 is set to 0" and the "set to 1" branches are rendered together. The
     * code does not read indicator 7 to choose between them.
     */
    private static final String FEATURE_GROUP_INDICATOR_20 = NEWLINE
            + "           If bit number 7 is set to 0: "
            + NEWLINE
            + "           - SRB1 and SRB2 for DCCH + 8x AM DRB "
            + NEWLINE
            + "           If bit number 7 is set to 1: "
            + NEWLINE
            + "           - SRB1 and SRB2 for DCCH + 8x AM DRB "
            + NEWLINE
            + "           - SRB1 and SRB2 for DCCH + 5x AM DRB + 3x UM DRB "
            + NEWLINE
            + "           NOTE: UE which indicate support for a DRB combination also support all subsets of the DRB combination. Therefore, release of DRB(s) never results in an unsupported DRB combination. ";

    private static final String FEATURE_GROUP_INDICATOR_21 = NEWLINE
            + "           - Predefined intra- and inter-subframe frequency hopping for PUSCH with N_sb > 1 "
            + NEWLINE
            + "           - Predefined inter-subframe frequency hopping for PUSCH with N_sb > 1";

    private static final String FEATURE_GROUP_INDICATOR_22 = NEWLINE
            + "           - UTRAN FDD or UTRAN TDD measurements, reporting and measurement reporting event B2 in E-UTRA connected mode, if the UE supports either only UTRAN FDD or only UTRAN TDD "
            + NEWLINE
            + "           - UTRAN FDD measurements, reporting and measurement reporting event B2 in E-UTRA connected mode, if the UE supports both UTRAN FDD and UTRAN TDD";

    private static final String FEATURE_GROUP_INDICATOR_23 = NEWLINE
            + "           - GERAN measurements, reporting and measurement reporting event B2 in E-UTRA connected mode";

    private static final String FEATURE_GROUP_INDICATOR_24 = NEWLINE
            + "           - 1xRTT measurements, reporting and measurement reporting event B2 in E-UTRA connected mode";

    /**
     * The NOTE is part of the same single field text, not a separate child field.
     */
    private static final String FEATURE_GROUP_INDICATOR_25 = NEWLINE
            + "           - Inter-frequency measurements and reporting in E-UTRA connected mode "
            + NEWLINE
            + "           NOTE: The UE setting this bit to 1 and indicating support for FDD and TDD frequency bands in the UE capability signalling implements and is tested for FDD measurements while the UE is in TDD, and for TDD measurements while the UE is in FDD.";

    private static final String FEATURE_GROUP_INDICATOR_26 = NEWLINE
            + "           - HRPD measurements, reporting and measurement reporting event B2 in E-UTRA connected mode";

    private static final String FEATURE_GROUP_INDICATOR_27 = NEWLINE
            + "           - EUTRA RRC_CONNECTED to UTRA FDD or UTRA TDD CELL_DCH CS handover, if the UE supports either only UTRAN FDD or only UTRAN TDD "
            + NEWLINE
            + "           - EUTRA RRC_CONNECTED to UTRA FDD CELL_DCH  CS handover, if the UE supports both UTRAN FDD and UTRAN TDD";

    private static final String FEATURE_GROUP_INDICATOR_28 = NEWLINE
            + "           - TTI bundling";

    private static final String FEATURE_GROUP_INDICATOR_29 = NEWLINE
            + "           - Semi-Persistent Scheduling";

    private static final String FEATURE_GROUP_INDICATOR_30 = NEWLINE
            + "           - Handover between FDD and TDD";

    /**
     * A single long line with no inner NEWLINE, so it renders as one line after the prefix line.
     */
    private static final String FEATURE_GROUP_INDICATOR_31 = NEWLINE
            + "           - Indicates whether the UE supports the mechanisms defined for cells broadcasting multi band information i.e. comprehending multiBandInfoList, disregarding in RRC_CONNECTED the related system information fields and understanding the EARFCN signalling for all bands, that overlap with the bands supported by the UE, and that are defined in the earliest version of TS 36.101 [42] that includes all UE supported bands.";

    /**
     * Even with this text, the 32nd call still reads and consumes a byte. Removing this indicator
     * would leave one more byte unconsumed for whatever reads the data next.
     */
    private static final String FEATURE_GROUP_INDICATOR_32 = NEWLINE
            + "           - Undefined";

    /**
     * Overrides the default header name for the dissected feature group
     * indicators.
     * 
     * @param header
     */
    public void setFeatureGroupIndicatorsHeader(String header) {
        // Affects only later dissect calls, because the header FieldInfo is created anew at the
        // start of each call. A call already in progress has already read the old value.
        this.featureGorupIndicatorsHeader = header;
    }

    /**
     * Expects at least 32 bytes remaining from the data's current position, one for each
     * indicator, read in order. For example, if the position starts at 10, indicator 5 is taken
     * from byte 14, and the position after the last call is 42.
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Built on every call from the current header string instead of being held as a static
        // constant, so a changed header is picked up without rebuilding the dissector.
        FieldInfo FIELD_FEATURE_GROUP_INDICATORS_HEADER = FieldUtility.createInfo(this.featureGorupIndicatorsHeader);
        // The root uses the inherited helper with the incoming data. The child fields added below
        // carry their own text buffers instead.
        Field root = createRootField(data, FIELD_FEATURE_GROUP_INDICATORS_HEADER);

        // The calls must stay in ascending order. Each one consumes exactly one byte, so swapping
        // two lines would attach each description to the other's byte.
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_1, FIELD_FIG_1);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_2, FIELD_FIG_2);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_3, FIELD_FIG_3);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_4, FIELD_FIG_4);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_5, FIELD_FIG_5);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_6, FIELD_FIG_6);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_7, FIELD_FIG_7);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_8, FIELD_FIG_8);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_9, FIELD_FIG_9);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_10, FIELD_FIG_10);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_11, FIELD_FIG_11);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_12, FIELD_FIG_12);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_13, FIELD_FIG_13);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_14, FIELD_FIG_14);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_15, FIELD_FIG_15);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_16, FIELD_FIG_16);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_17, FIELD_FIG_17);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_18, FIELD_FIG_18);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_19, FIELD_FIG_19);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_20, FIELD_FIG_20);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_21, FIELD_FIG_21);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_22, FIELD_FIG_22);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_23, FIELD_FIG_23);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_24, FIELD_FIG_24);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_25, FIELD_FIG_25);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_26, FIELD_FIG_26);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_27, FIELD_FIG_27);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_28, FIELD_FIG_28);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_29, FIELD_FIG_29);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_30, FIELD_FIG_30);
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_31, FIELD_FIG_31);
        // After this call the data position has moved 32 bytes past where the first indicator was
        // read.
        addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_32, FIELD_FIG_32);

        // Returns the root with its 32 children in indicator order.
        return root;
    }

    /**
     * Reads the next indicator byte from the data and adds a field to the root
     * holding its value followed by the feature group indicator text.
     * 
     * @param root
     * @param data
     * @param featureGroupIndicatorText
     * @param fieldFigType
     */
    private void addFeatureGroupIndicator(Field root, IDataInfo data, String featureGroupIndicatorText,
            FieldInfo fieldFigType) {
        // A one-byte buffer, since each indicator takes a whole byte of input.
        byte[] dataArray = new byte[1];
        // The read position is passed explicitly from the data's current position. Advancing to
        // the next indicator is left to the movePosition call further down.
        data.get(dataArray, data.getCurrentPosition(), 1L);

        StringBuilder featureGroupIndicator = new StringBuilder();
        // StringBuilder.append(byte) widens the byte to an int, so the value appears in signed
        // decimal. A byte of 1 gives "1: ", 0 gives "0: ", and 0xFF gives "-1: ".
        featureGroupIndicator.append(dataArray[0]);
        featureGroupIndicator.append(": ");
        // The description begins with NEWLINE, so the result reads as "1:" followed by the
        // indented feature lines.
        featureGroupIndicator.append(featureGroupIndicatorText);

        // Encoded with the JVM default charset. The byte count, and therefore the field length set
        // below, can vary with platform settings for the non-ASCII characters in the text, as well
        // as with the line separator.
        byte[] textBytes = featureGroupIndicator.toString().getBytes(Charset.defaultCharset());

        // The field is backed by this new buffer holding the rendered text, not by a slice of the
        // message bytes. The child shows the readable text rather than pointing at the single
        // source byte.
        IDataInfo textDataInfo = new DataInfo(textBytes);

        // The type's length is the full encoded text length. For "1: " plus a one-line description
        // of 20 bytes, with a one-byte separator, that gives 3 + 1 + 20 = 24.
        IFieldType typeFeatureGroupIndicators = FieldUtility.createType(textDataInfo.getLength(), false);

        // Moving on by one byte after the read puts the next call on the following indicator byte.
        // Leaving this out would make every indicator show the same first byte.
        data.movePosition(1L);
        // Adds the child in call order, so the children's order under the root matches the byte
        // order of the input.
        root.addChild(textDataInfo.createField(fieldFigType, typeFeatureGroupIndicators));
    }

}
