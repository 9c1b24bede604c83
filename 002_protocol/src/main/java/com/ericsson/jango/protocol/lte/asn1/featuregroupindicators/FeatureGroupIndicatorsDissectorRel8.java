/*
 * Turns 32 consecutive bytes of a message into 32 readable text fields, one for each feature group
 * indicator. dissect builds a root field named after the configurable header, then calls
 * addFeatureGroupIndicator for indicators 1 to 32 in order. Each call reads the byte at the data's
 * current position, joins its numeric value with a fixed description, wraps that text in a new
 * DataInfo, attaches it as a child of the root, and calls movePosition(1). The read position is
 * shared state across these calls, so the call order alone decides which message byte is labelled
 * with which indicator.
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

public class FeatureGroupIndicatorsDissectorRel8 extends AbstractDissector {

	/**
	 * Name given to the root field. It is read afresh on every dissect call, so
	 * setFeatureGroupIndicatorsHeader only affects dissections that start after it runs. Until
	 * then, the initial value is used.
	 */
	private String featureGorupIndicatorsHeader = "featureGroupIndicatorsRel8";
	/**
	 * Field descriptors for the 32 indicator children, all of type "string". They are static, so
	 * every instance and every dissect call shares them. FIELD_FIG_n always labels the nth byte
	 * read.
	 */
	private final static FieldInfo FIELD_FIG_1 = FieldUtility.createInfo("featureGroupIndicator1", "string");
	private final static FieldInfo FIELD_FIG_2 = FieldUtility.createInfo("featureGroupIndicator2", "string");
	private final static FieldInfo FIELD_FIG_3 = FieldUtility.createInfo("featureGroupIndicator3", "string");
	private final static FieldInfo FIELD_FIG_4 = FieldUtility.createInfo("featureGroupIndicator4", "string");
	private final static FieldInfo FIELD_FIG_5 = FieldUtility.createInfo("featureGroupIndicator5", "string");
	private final static FieldInfo FIELD_FIG_6 = FieldUtility.createInfo("featureGroupIndicator6", "string");
	private final static FieldInfo FIELD_FIG_7 = FieldUtility.createInfo("featureGroupIndicator7", "string");
	private final static FieldInfo FIELD_FIG_8 = FieldUtility.createInfo("featureGroupIndicator8", "string");
	private final static FieldInfo FIELD_FIG_9 = FieldUtility.createInfo("featureGroupIndicator9", "string");
	private final static FieldInfo FIELD_FIG_10 = FieldUtility.createInfo("featureGroupIndicator10", "string");
	private final static FieldInfo FIELD_FIG_11 = FieldUtility.createInfo("featureGroupIndicator11", "string");
	private final static FieldInfo FIELD_FIG_12 = FieldUtility.createInfo("featureGroupIndicator12", "string");
	private final static FieldInfo FIELD_FIG_13 = FieldUtility.createInfo("featureGroupIndicator13", "string");
	private final static FieldInfo FIELD_FIG_14 = FieldUtility.createInfo("featureGroupIndicator14", "string");
	private final static FieldInfo FIELD_FIG_15 = FieldUtility.createInfo("featureGroupIndicator15", "string");
	private final static FieldInfo FIELD_FIG_16 = FieldUtility.createInfo("featureGroupIndicator16", "string");
	private final static FieldInfo FIELD_FIG_17 = FieldUtility.createInfo("featureGroupIndicator17", "string");
	private final static FieldInfo FIELD_FIG_18 = FieldUtility.createInfo("featureGroupIndicator18", "string");
	private final static FieldInfo FIELD_FIG_19 = FieldUtility.createInfo("featureGroupIndicator19", "string");
	private final static FieldInfo FIELD_FIG_20 = FieldUtility.createInfo("featureGroupIndicator20", "string");
	private final static FieldInfo FIELD_FIG_21 = FieldUtility.createInfo("featureGroupIndicator21", "string");
	private final static FieldInfo FIELD_FIG_22 = FieldUtility.createInfo("featureGroupIndicator22", "string");
	private final static FieldInfo FIELD_FIG_23 = FieldUtility.createInfo("featureGroupIndicator23", "string");
	private final static FieldInfo FIELD_FIG_24 = FieldUtility.createInfo("featureGroupIndicator24", "string");
	private final static FieldInfo FIELD_FIG_25 = FieldUtility.createInfo("featureGroupIndicator25", "string");
	private final static FieldInfo FIELD_FIG_26 = FieldUtility.createInfo("featureGroupIndicator26", "string");
	private final static FieldInfo FIELD_FIG_27 = FieldUtility.createInfo("featureGroupIndicator27", "string");
	private final static FieldInfo FIELD_FIG_28 = FieldUtility.createInfo("featureGroupIndicator28", "string");
	private final static FieldInfo FIELD_FIG_29 = FieldUtility.createInfo("featureGroupIndicator29", "string");
	private final static FieldInfo FIELD_FIG_30 = FieldUtility.createInfo("featureGroupIndicator30", "string");
	private final static FieldInfo FIELD_FIG_31 = FieldUtility.createInfo("featureGroupIndicator31", "string");
	private final static FieldInfo FIELD_FIG_32 = FieldUtility.createInfo("featureGroupIndicator32", "string");

	/**
	 * Platform line separator, taken once when the class loads. Every description is built with
	 * it, so the text length, and so the child field length, differs between platforms. For
	 * example, each separator is one byte with LF and two with CRLF.
	 */
	private final static String NEWLINE = System.getProperty("line.separator");

	/**
	 * Every description starts with NEWLINE, so in the rendered text the list of features begins
	 * on the line after the "value: " prefix that addFeatureGroupIndicator puts in front of it.
	 * The 11-space indent lines up the bullet lines under one another.
	 */
	private static final String FEATURE_GROUP_INDICATOR_1 = NEWLINE
			+ "           - Intra-subframe frequency hopping for PUSCH scheduled by UL grant " + NEWLINE
			+ "           - DCI format 3a (TPC commands for PUCCH and PUSCH with single bit power adjustments) "
			+ NEWLINE
			+ "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-0 - UE selected subband CQI without PMI "
			+ NEWLINE
			+ "           - Aperiodic CQI/PMI/RI reporting on PUSCH: Mode 2-2 - UE selected subband CQI with multiple PMI";
	private static final String FEATURE_GROUP_INDICATOR_2 = NEWLINE
			+ "           - Simultaneous CQI and ACK/NACK on PUCCH, i.e. PUCCH format 2a and 2b "
			+ NEWLINE
			+ "           - Absolute TPC command for PUSCH "
			+ NEWLINE
			+ "           - Resource allocation type 1 for PDSCH "
			+ NEWLINE
			+ "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-0 - UE selected subband CQI without PMI "
			+ NEWLINE
			+ "           - Periodic CQI/PMI/RI reporting on PUCCH: Mode 2-1 - UE selected subband CQI with single PMI";

	/**
	 * Indicator 3 lists several features on one line of source. The NEWLINE between them still
	 * puts each on its own output line.
	 */
	private static final String FEATURE_GROUP_INDICATOR_3 = NEWLINE + "           - Semi-persistent scheduling " + NEWLINE
			+ "           - TTI bundling " + NEWLINE + "           - 5bit RLC UM SN " + NEWLINE
			+ "           - 7bit PDCP SN";

	/**
	 * Worked length example. For byte value 1 with an LF separator, the child text is "1: " (3) +
	 * NEWLINE (1) + 11 spaces + "- Short DRX cycle" (17), which is 32 bytes in an ASCII-compatible
	 * default charset.
	 */
	private static final String FEATURE_GROUP_INDICATOR_4 = NEWLINE + "           - Short DRX cycle";

	private static final String FEATURE_GROUP_INDICATOR_5 = NEWLINE + "           - Long DRX cycle " + NEWLINE
			+ "           - DRX command MAC control element";

	private static final String FEATURE_GROUP_INDICATOR_6 = NEWLINE + "           - Prioritised bit rate";

	private static final String FEATURE_GROUP_INDICATOR_7 = NEWLINE + "           - RLC UM";

	private static final String FEATURE_GROUP_INDICATOR_8 = NEWLINE + "           - EUTRA RRC_CONNECTED to UTRA CELL_DCH PS handover";

	private static final String FEATURE_GROUP_INDICATOR_9 = NEWLINE + "           - EUTRA RRC_CONNECTED to GERAN GSM_Dedicated handover";

	private static final String FEATURE_GROUP_INDICATOR_10 = NEWLINE
			+ "           - EUTRA RRC_CONNECTED to GERAN (Packet_) Idle by Cell Change Order " + NEWLINE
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
	 * References here to other bit numbers are plain text. The dissector does not compare them
	 * with the other bytes, so a reader matches them against the values printed for those
	 * indicators.
	 */
	private static final String FEATURE_GROUP_INDICATOR_15 = NEWLINE
			+ "           - Measurement reporting event: Event B1 - Neighbour > threshold for UTRAN, GERAN, 1xRTT or HRPD, if the UE has set bit number 22, 23, 24 or 26 to 1, respectively";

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

	/**
	 * Indicators 17 to 19 open with a heading line that has no dash. The dashed lines after it are
	 * the features that heading covers.
	 */
	private static final String FEATURE_GROUP_INDICATOR_17 = NEWLINE
			+ "           Intra-frequency ANR features including: " + NEWLINE
			+ "           - Intra-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells " + NEWLINE
			+ "           - Intra-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportCGI";

	private static final String FEATURE_GROUP_INDICATOR_18 = NEWLINE
			+ "           Inter-frequency ANR features including: " + NEWLINE
			+ "           - Inter-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells " + NEWLINE
			+ "           - Inter-frequency periodical measurement reporting where triggerType is set to periodical and purpose is set to reportCGI";

	private static final String FEATURE_GROUP_INDICATOR_19 = NEWLINE
			+ "           Inter-RAT ANR features including: " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCells for GERAN, if the UE has set bit number 23 to 1 " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRAN TDD and has set bit number 22 to 1 " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for UTRAN FDD or UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting where triggerType is set to periodical and purpose is set to reportStrongestCellsForSON for  1xRTT or HRPD, if the UE has set bit number 24 or 26 to 1, respectively " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI for UTRAN FDD or UTRAN TDD, if the UE supports either only UTRAN FDD or only UTRANTDD and has set bit number 22 to 1  " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI for UTRAN FDD or UTRAN TDD, if the UE supports both UTRAN FDD and UTRAN TDD and has set bit number 22 or 39 to 1, respectively " + NEWLINE
			+ "           - Inter-RAT periodical measurement reporting  where triggerType is set to periodical and purpose is set to reportCGI for GERAN, 1xRTT or HRPD, if the UE has set bit number 23, 24 or 26 to 1, respectively";

	/**
	 * Indicator 20 prints both alternatives, one for bit 7 set to 0 and one for bit 7 set to 1.
	 * Which one applies depends on the value shown for indicator 7, because this text does not
	 * change with that byte.
	 */
	private static final String FEATURE_GROUP_INDICATOR_20 = NEWLINE + "           If bit number 7 is set to 0: " + NEWLINE
			+ "           - SRB1 and SRB2 for DCCH + 8x AM DRB " + NEWLINE + "           If bit number 7 is set to 1: "
			+ NEWLINE + "           - SRB1 and SRB2 for DCCH + 8x AM DRB " + NEWLINE
			+ "           - SRB1 and SRB2 for DCCH + 5x AM DRB + 3x UM DRB " + NEWLINE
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

	/**
	 * Indicators 28, 29 and 32 carry only "Undefined". Their bytes are still read and shown, which
	 * keeps every later byte paired with the right indicator number.
	 */
	private static final String FEATURE_GROUP_INDICATOR_28 = NEWLINE + "           - Undefined";

	private static final String FEATURE_GROUP_INDICATOR_29 = NEWLINE + "           - Undefined";

	private static final String FEATURE_GROUP_INDICATOR_30 = NEWLINE + "           - Handover between FDD and TDD";

	/**
	 * Indicator 31 is a single long line. Its length alone sets the size of that child field.
	 */
	private static final String FEATURE_GROUP_INDICATOR_31 = NEWLINE
			+ "           - Indicates whether the UE supports the mechanisms defined for cells broadcasting multi band information i.e. comprehending multiBandInfoList, disregarding in RRC_CONNECTED the related system information fields and understanding the EARFCN signalling for all bands, that overlap with the bands supported by the UE, and that are defined in the earliest version of TS 36.101 [42] that includes all UE supported bands.";

	private static final String FEATURE_GROUP_INDICATOR_32 = NEWLINE + "           - Undefined";

	/**
	 * Replaces the root field name for later dissect calls. Instances keep this value between
	 * calls, so one instance used with several headers must be set again before each use.
	 */
	public void setFeatureGroupIndicatorsHeader(String header) {
		this.featureGorupIndicatorsHeader = header;
	}

	/**
	 * Builds the whole subtree from the data's current position and returns it. The position ends
	 * 32 calls to movePosition(1) later.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		// The descriptor is created on every call from the current header, not held as a constant.
		// That is why a header changed with the setter shows up on the next dissection.
		FieldInfo FIELD_FEATURE_GROUP_INDICATORS_HEADER = FieldUtility.createInfo(this.featureGorupIndicatorsHeader);
		// The root that all 32 indicator fields are attached to. It comes from the inherited
		// createRootField and the shared data object.
		Field root = createRootField(data, FIELD_FEATURE_GROUP_INDICATORS_HEADER);

		// These calls must stay in ascending order and must not be skipped. Each one consumes the
		// byte at the shared position, so removing or reordering a line shifts every later
		// description onto the wrong byte.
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
		// After this 32nd call the position has been moved 32 times, once for each indicator.
		addFeatureGroupIndicator(root, data, FEATURE_GROUP_INDICATOR_32, FIELD_FIG_32);

		// The returned root has one child for each indicator, in indicator order, each holding
		// generated text.
		return root;
	}

	/**
	 * Appends one child to root. The child's content is the byte's value followed by the
	 * description. fieldFigType names the child, and featureGroupIndicatorText is the description
	 * placed after the value.
	 */
	private void addFeatureGroupIndicator(Field root, IDataInfo data, String featureGroupIndicatorText, FieldInfo fieldFigType) {

		// One-byte buffer. Only the single byte for this indicator is taken from the message.
		byte[] dataArray = new byte[1];
		// Fetches the byte at the current position without relying on the read itself to advance
		// anything. The explicit movePosition below is what steps to the next indicator's byte.
		data.get(dataArray, data.getCurrentPosition(), 1);

		StringBuilder featureGroupIndicator = new StringBuilder();
		// StringBuilder has no byte overload, so the byte widens to int and prints as a signed
		// decimal. Byte 0x01 gives "1" and 0x00 gives "0", while 0x80 gives "-128" and 0xFF gives
		// "-1".
		featureGroupIndicator.append(dataArray[0]);
		featureGroupIndicator.append(": ");
		featureGroupIndicator.append(featureGroupIndicatorText);

		// Encoded with the platform default charset, so the byte count follows both the local
		// encoding and NEWLINE. With an ASCII-compatible charset each character of these
		// descriptions is one byte.
		byte[] textBytes = featureGroupIndicator.toString().getBytes(Charset.defaultCharset());

		// The child is backed by this newly built text and not by the message byte. Its length is
		// therefore the length of the text, such as 32 in the Short DRX cycle example, and not 1.
		IDataInfo textDataInfo = new DataInfo(textBytes);
		// The field type is sized to the full length of the generated text, so the whole string is
		// covered by the child field.
		IFieldType typeFeatureGroupIndicators = FieldUtility.createType(textDataInfo.getLength(), false);

		// Moves past the byte that was just read. This happens before the child is attached, so
		// the next call reads the following byte even though the child is added after the move.
		data.movePosition(1);
		// Creates the child from the text data, with the static descriptor as its name and the
		// length-sized type. It is appended under root after any children added before it, so the
		// children stay in indicator order.
		root.addChild(textDataInfo.createField(fieldFigType, typeFeatureGroupIndicators));
	}
}
