/*
 * Decodes a DCH data frame into a field tree. It reads an 8-bit CRC field and an 8-bit CFN, drops
 * the frame when the CRC value is odd, then branches on the RAB type taken from the message
 * context: RAB "1" reads three TFIs, RAB "8" reads four TFIs and also reports AMR transport
 * formats and a bit rate, and any other RAB reads one TFI. Each branch derives transport block
 * lengths from IubConstants tables keyed by the maximum bit rates given to the constructor, and
 * cuts the blocks from the data. On uplink it then reads QE and CRCi fields and turns the CRCi
 * bits into a CRC verdict for each block. Blocks judged "CRC  OK" are passed to IubMacDissector,
 * which dissects them under the same root field.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import static com.ericsson.jango.protocol.wcdma.iub.IubConstants.TBSize;
import static com.ericsson.jango.protocol.wcdma.iub.IubConstants.numberOfTB;
import static com.ericsson.jango.protocol.wcdma.iub.IubConstants.rbUserType;
import static com.ericsson.jango.protocol.wcdma.iub.IubConstants.transportFormatSet_AMRNB;
import static com.ericsson.jango.protocol.wcdma.iub.IubConstants.transportFormatSet_AMRWB;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only the two bit-rate keys fixed at construction; every other value lives in locals of
 * dissect, so an instance carries no state from one frame to the next.
 */
public class DCHDataFrameDissector extends AbstractDissector {
	private static final FieldInfo DCH_DATAFRAME_INFO = FieldUtility
			.createInfo("DCH_Dataframe");
	private static final FieldInfo CRC_INFO = FieldUtility.createInfo("CRC");
	/**
	 * Eight bits, read as one integer so that its parity can be tested before anything else is
	 * decoded.
	 */
	private static final IFieldType CRC_TYPE = FieldUtility.createType(8,
			false);
	private static final FieldInfo CFN_INFO = FieldUtility.createInfo("CFN",
			"int");
	private static final IFieldType CFN_TYPE = FieldUtility.createType(8, false);
	/**
	 * Key into the per-RAB tables in IubConstants; the RAB "1" and "8" branches use it for every
	 * lookup, whatever the direction.
	 */
	private String maxBitRateDL = null;
	/**
	 * Used instead of maxBitRateDL only for uplink lookups in the single-TFI branch and when
	 * building the MAC dissector for blocks whose direction is not "DL".
	 */
	private String maxBitRateUL = null;

	/**
	 * Both keys are stored as given and reused unchanged for every frame this instance decodes.
	 */
	public DCHDataFrameDissector(String maxBitRateDL, String maxBitRateUL) {
		this.maxBitRateDL = maxBitRateDL;
		this.maxBitRateUL = maxBitRateUL;
	}

	/**
	 * Fields are read from data in call order, so the order of createField calls below is the
	 * frame layout: CRC, CFN, TFIs, transport blocks, then QE and CRCi on uplink; returns the root
	 * field, or null when the CRC value is odd.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// These context entries steer the parse: w_rabType picks the branch, w_DLdataRate picks
		// AMR-WB or AMR-NB tables for RAB "8", direction is compared with "UL" and "DL", and
		// w_direction "SEND" together with a zero second TFI sets the first block size to zero.
		String rabIndex = context.get("w_rabType");
		String bitRateIndexDL = context.get("w_DLdataRate");
		String ULDL = context.get("direction");
		String direction = context.get("w_direction");

		Field field = createRootField(data, DCH_DATAFRAME_INFO);

		// The RAB user type string is attached to the root ahead of CFN and every other decoded
		// field.
		String rabUserType = rbUserType.get(rabIndex);
		Field rabUserTYPE_field = FieldUtility.createStringField("rabUserType",
				rabUserType);
		field.addChild(rabUserTYPE_field);

		IFieldType FT_type = FieldUtility.createType(1, false);
		FT_type.setDecoder(new FrameTypeDecoder());
		// CRC and CFN are read back to back before any TFI, and both are read even when the frame
		// is then rejected.
		Field CRC = data.createField(CRC_INFO, CRC_TYPE);

		Field CFN = data.createField(CFN_INFO, CFN_TYPE);

		int tfi_no = 0;
		int[] tfi = null;
		int[] tfiOK = null;
		// Thirteen default verdicts, used when no CRCi field overrides them, as on downlink, where
		// every block is therefore treated as passing its CRC.
		String[] tbOK = { "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK",
				"CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK",
				"CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK" };

		Field tfi1_field = null;
		Field tfi2_field = null;
		Field tfi3_field = null;
		Field tfi4_field = null;

		int firstBitSize = 0;
		int secondBitSize = 0;
		int thirdBitSize = 0;

		int numberOfBlocks = 0;

		List<Field> TB_list = null;

		Field QE_field = null;
		Field cRCiField = null;

		// Only even CRC values continue; for example a value of 7 returns null before any TFI is
		// read, while 6 goes on.
		int crcValue = CRC.getValue(Integer.class);
		if ((crcValue % 2) == 1) {
			// CRC value not parity even
			return null;
		}

		if (rabIndex.equals("1")) {
			tfi_no = 3;
			tfi = new int[tfi_no];
			tfiOK = new int[] { 0, 0, 0 };
			IFieldType tfi_type = FieldUtility.createType(5, false);
			FieldInfo tfi1_info = FieldUtility.createInfo("tfi1", "int");
			// Each TFI is preceded by a 3-bit move, so every TFI takes the low five bits of its
			// own 8-bit unit; the same step repeats for every TFI in all three branches.
			data.movePosition(3);
			tfi1_field = data.createField(tfi1_info, tfi_type);
			tfi[0] = tfi1_field.getValue(int.class);

			FieldInfo tfi2_info = FieldUtility.createInfo("tfi2", "int");
			data.movePosition(3);
			tfi2_field = data.createField(tfi2_info, tfi_type);
			tfi[1] = tfi2_field.getValue(int.class);

			FieldInfo tfi3_info = FieldUtility.createInfo("tfi3", "int");
			data.movePosition(3);
			tfi3_field = data.createField(tfi3_info, tfi_type);
			tfi[2] = tfi3_field.getValue(int.class);

			// When w_direction is SEND and the second TFI is 0, the first block stays at zero bits
			// and is not read; otherwise its size is a block count from row 0 of numberOfTB times
			// a block size from row 0 of TBSize.
			if (direction != null && direction.equals("SEND") && tfi[1] == 0) {
				firstBitSize = 0;
			} else if (numberOfTB.get(0).get(maxBitRateDL) != null
					&& TBSize.get(0).get(maxBitRateDL) != null
					&& numberOfTB.get(0).get(maxBitRateDL).length > tfi[0]
					&& TBSize.get(0).get(maxBitRateDL).length > tfi[1]) {
				// The looked-up entries are multiplied as bit counts; for example 2 blocks of 81
				// bits give 162 bits.
				firstBitSize = Integer
						.valueOf(
								numberOfTB.get(0).get(maxBitRateDL)[tfi[0]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(0).get(maxBitRateDL)[tfi[1]])
								.intValue();

				tfiOK[0] = 1;
			}

			// Each size is set only if both table arrays exist for maxBitRateDL and are long
			// enough for the TFI index; otherwise it stays 0 and its tfiOK slot stays 0, which
			// also means no block is read for it below.
			if (numberOfTB.get(1).get(maxBitRateDL) != null
					&& TBSize.get(1).get(maxBitRateDL) != null
					&& numberOfTB.get(1).get(maxBitRateDL).length > tfi[1]
					&& TBSize.get(1).get(maxBitRateDL).length > tfi[1]) {
				secondBitSize = Integer
						.valueOf(
								numberOfTB.get(1).get(maxBitRateDL)[tfi[1]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(1).get(maxBitRateDL)[tfi[1]])
								.intValue();
				tfiOK[1] = 1;
			}

			if (numberOfTB.get(2).get(maxBitRateDL) != null
					&& TBSize.get(2).get(maxBitRateDL) != null
					&& numberOfTB.get(2).get(maxBitRateDL).length > tfi[2]
					&& TBSize.get(2).get(maxBitRateDL).length > tfi[2]) {
				thirdBitSize = Integer
						.valueOf(
								numberOfTB.get(2).get(maxBitRateDL)[tfi[2]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(2).get(maxBitRateDL)[tfi[2]])
								.intValue();
				tfiOK[2] = 1;
			}

			// compute numberOfBlocks
			if ((numberOfTB.get(0).get(maxBitRateDL) != null)
					&& (numberOfTB.get(1).get(maxBitRateDL) != null)) {
				if (numberOfTB.get(0).get(maxBitRateDL).length > tfi[1]) {
					numberOfBlocks += numberOfTB.get(0).get(maxBitRateDL)[tfi[1]];
				}
				if (numberOfTB.get(1).get(maxBitRateDL).length > tfi[2]) {
					numberOfBlocks += numberOfTB.get(1).get(maxBitRateDL)[tfi[2]];
				}
				numberOfBlocks++;
			}

			FieldInfo TB1_info = FieldUtility.createInfo("TB1");
			IFieldType TB1_type = null;
			// Block lengths are rounded up to whole octets: 81 bits becomes (81 / 8 + 1) * 8 = 88,
			// while 80 stays 80.
			if (firstBitSize % 8 == 0) {
				TB1_type = FieldUtility.createType(firstBitSize, false);
			} else {
				long lenTB1 = (firstBitSize / 8 + 1) * 8;
				// The first block is also clipped to the bits that remain, so a frame with 60 bits
				// left gets a 60-bit TB1 even when 88 were computed.
				long restLen = data.getRemainingLength();
				if (lenTB1 > restLen) {
					lenTB1 = restLen;
				}
				TB1_type = FieldUtility.createType(lenTB1, false);
			}

			FieldInfo TB2_info = FieldUtility.createInfo("TB2");
			IFieldType TB2_type = null;
			if (secondBitSize % 8 == 0) {
				TB2_type = FieldUtility.createType(secondBitSize, false);
			} else {
				TB2_type = FieldUtility.createType((secondBitSize / 8 + 1) * 8,
						false);
			}

			FieldInfo TB3_info = FieldUtility.createInfo("TB3");
			IFieldType TB3_type = null;
			if (thirdBitSize % 8 == 0) {
				TB3_type = FieldUtility.createType(thirdBitSize, false);
			} else {
				TB3_type = FieldUtility.createType((thirdBitSize / 8 + 1) * 8,
						false);
			}

			// Zero-sized blocks are skipped, so TB_list holds only the blocks actually read and
			// its indices shift down when an earlier block is empty.
			TB_list = new ArrayList<Field>();
			if (firstBitSize > 0) {
				TB_list.add(data.createField(TB1_info, TB1_type));
			}
			if (secondBitSize > 0) {
				TB_list.add(data.createField(TB2_info, TB2_type));
			}
			if (thirdBitSize > 0) {
				TB_list.add(data.createField(TB3_info, TB3_type));
			}

			if (ULDL.equals("UL")) {
				long lenQE = 8;
				long lenCRCi = 8;
				long len = data.getRemainingLength();
				// QE and CRCi keep 8 bits each only when at least 16 bits remain; with fewer, both
				// are created with zero length so later code still finds the fields.
				if (len < 16) {
					lenQE = 0;
					lenCRCi = 0;
				}
				FieldInfo qEInfo = FieldUtility.createInfo("QE");
				IFieldType qEType = FieldUtility.createType(lenQE, false);
				FieldInfo CRCi_info = FieldUtility.createInfo("CRCi");
				IFieldType cRCiType = FieldUtility.createType(lenCRCi, false);
				QE_field = data.createField(qEInfo, qEType);
				cRCiField = data.createField(CRCi_info, cRCiType);
			}
		} else if (rabIndex.equals("8")) {
			tfi_no = 4;
			tfi = new int[tfi_no];
			tfiOK = new int[] { 0, 0, 0 };
			IFieldType tfi_type = FieldUtility.createType(5, false);
			FieldInfo tfi1_info = FieldUtility.createInfo("tfi1", "int");
			data.movePosition(3);
			tfi1_field = data.createField(tfi1_info, tfi_type);
			tfi[0] = tfi1_field.getValue(int.class);

			FieldInfo tfi2_info = FieldUtility.createInfo("tfi2", "int");
			data.movePosition(3);
			tfi2_field = data.createField(tfi2_info, tfi_type);
			tfi[1] = tfi2_field.getValue(int.class);

			FieldInfo tfi3_info = FieldUtility.createInfo("tfi3", "int");
			data.movePosition(3);
			tfi3_field = data.createField(tfi3_info, tfi_type);
			tfi[2] = tfi3_field.getValue(int.class);

			FieldInfo tfi4_info = FieldUtility.createInfo("tfi4", "int");
			data.movePosition(3);
			tfi4_field = data.createField(tfi4_info, tfi_type);
			tfi[3] = tfi4_field.getValue(int.class);

			int rate = 0;
			// A downlink data rate key of "8" selects the AMR-WB tables and any other value the
			// AMR-NB ones; a TFI outside its table gets an "undefine" entry and adds nothing to
			// the rate.
			if (bitRateIndexDL.equals("8")) {
				if (tfi[0] < transportFormatSet_AMRWB.get("DCH8").length) {
					rate += transportFormatSet_AMRWB.get("DCH8")[tfi[0]];
					field.addChild(FieldUtility.createStringField("DHC#8 "
							+ String.valueOf(tfi[0]),
							String.valueOf(transportFormatSet_AMRWB
									.get("DCH8")[tfi[0]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#8 "
							+ String.valueOf(tfi[0]), "undefine"));
				}

				if (tfi[1] < transportFormatSet_AMRWB.get("DCH9").length) {
					rate += transportFormatSet_AMRWB.get("DCH9")[tfi[1]];
					field.addChild(FieldUtility.createStringField("DHC#9 "
							+ String.valueOf(tfi[1]),
							String.valueOf(transportFormatSet_AMRWB
									.get("DCH9")[tfi[1]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#9 "
							+ String.valueOf(tfi[1]), "undefine"));
				}

				if (tfi[2] < transportFormatSet_AMRWB.get("DCH10").length) {
					rate += transportFormatSet_AMRWB.get("DCH10")[tfi[2]];
					field.addChild(FieldUtility.createStringField("DHC#10 "
							+ String.valueOf(tfi[2]),
							String.valueOf(transportFormatSet_AMRWB
									.get("DCH10")[tfi[2]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#10 "
							+ String.valueOf(tfi[2]), "undefine"));
				}

				// The SRB5 entry is shown only on downlink and never counts toward the rate.
				if (ULDL.equals("DL")) {
					if (tfi[3] < transportFormatSet_AMRWB.get("SRB5").length) {
						field.addChild(FieldUtility.createStringField(
								"SRB#5 " + String.valueOf(tfi[3]), String
										.valueOf(transportFormatSet_AMRWB
												.get("SRB5")[tfi[3]])));
					} else {
						field.addChild(FieldUtility.createStringField(
								"SRB#5 " + String.valueOf(tfi[3]), "undefine"));
					}
				}

				// The summed table entries are multiplied by 50 to give bits per second, so a sum
				// of 244 is shown as 12200.
				field.addChild(FieldUtility.createStringField("Rate(/bps)",
						String.valueOf(rate * 50)));// unit:bps
			} else {
				if (tfi[0] < transportFormatSet_AMRNB.get("DCH8").length) {
					rate += transportFormatSet_AMRNB.get("DCH8")[tfi[0]];
					field.addChild(FieldUtility.createStringField("DHC#8 "
							+ String.valueOf(tfi[0]),
							String.valueOf(transportFormatSet_AMRNB
									.get("DCH8")[tfi[0]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#8 "
							+ String.valueOf(tfi[0]), "undefine"));
				}

				if (tfi[1] < transportFormatSet_AMRNB.get("DCH9").length) {
					rate += transportFormatSet_AMRNB.get("DCH9")[tfi[1]];
					field.addChild(FieldUtility.createStringField("DHC#9 "
							+ String.valueOf(tfi[1]),
							String.valueOf(transportFormatSet_AMRNB
									.get("DCH9")[tfi[1]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#9 "
							+ String.valueOf(tfi[1]), "undefine"));
				}

				if (tfi[2] < transportFormatSet_AMRNB.get("DCH10").length) {
					rate += transportFormatSet_AMRNB.get("DCH10")[tfi[2]];
					field.addChild(FieldUtility.createStringField("DHC#10 "
							+ String.valueOf(tfi[2]),
							String.valueOf(transportFormatSet_AMRNB
									.get("DCH10")[tfi[2]])));
				} else {
					field.addChild(FieldUtility.createStringField("DHC#10 "
							+ String.valueOf(tfi[2]), "undefine"));
				}

				if (ULDL.equals("DL")) {
					if (tfi[3] < transportFormatSet_AMRNB.get("SRB5").length) {
						field.addChild(FieldUtility.createStringField(
								"SRB#5 " + String.valueOf(tfi[3]), String
										.valueOf(transportFormatSet_AMRNB
												.get("SRB5")[tfi[3]])));
					} else {
						field.addChild(FieldUtility.createStringField(
								"SRB#5 " + String.valueOf(tfi[3]), "undefine"));
					}
				}

				field.addChild(FieldUtility.createStringField("Rate(/bps)",
						String.valueOf(rate * 50)));// unit:bps
			}

			// Each block takes its count from one TFI and its size from the next, so block three
			// depends on the fourth TFI.
			if (direction != null && direction.equals("SEND") && tfi[1] == 0) {
				firstBitSize = 0;
			} else if (numberOfTB.get(0).get(maxBitRateDL) != null
					&& TBSize.get(0).get(maxBitRateDL) != null
					&& numberOfTB.get(0).get(maxBitRateDL).length > tfi[0]
					&& TBSize.get(0).get(maxBitRateDL).length > tfi[1]) {
				firstBitSize = Integer
						.valueOf(
								numberOfTB.get(0).get(maxBitRateDL)[tfi[0]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(0).get(maxBitRateDL)[tfi[1]])
								.intValue();

				tfiOK[0] = 1;
			}

			if (numberOfTB.get(1).get(maxBitRateDL) != null
					&& TBSize.get(1).get(maxBitRateDL) != null
					&& numberOfTB.get(1).get(maxBitRateDL).length > tfi[1]
					&& TBSize.get(1).get(maxBitRateDL).length > tfi[2]) {
				secondBitSize = Integer
						.valueOf(
								numberOfTB.get(1).get(maxBitRateDL)[tfi[1]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(1).get(maxBitRateDL)[tfi[2]])
								.intValue();
				tfiOK[1] = 1;
			}

			if (numberOfTB.get(2).get(maxBitRateDL) != null
					&& TBSize.get(2).get(maxBitRateDL) != null
					&& numberOfTB.get(2).get(maxBitRateDL).length > tfi[2]
					&& TBSize.get(2).get(maxBitRateDL).length > tfi[3]) {
				thirdBitSize = Integer
						.valueOf(
								numberOfTB.get(2).get(maxBitRateDL)[tfi[2]])
						.intValue()
						* Integer.valueOf(
								TBSize.get(2).get(maxBitRateDL)[tfi[3]])
								.intValue();
				tfiOK[2] = 1;
			}

			// compute numberOfBlocks
			if (numberOfTB.get(0).get(maxBitRateDL) != null
					&& numberOfTB.get(1).get(maxBitRateDL) != null
					&& numberOfTB.get(2).get(maxBitRateDL) != null) {
				if (numberOfTB.get(0).get(maxBitRateDL).length > tfi[1]) {
					numberOfBlocks += numberOfTB.get(0).get(maxBitRateDL)[tfi[1]];
				}
				if (numberOfTB.get(1).get(maxBitRateDL).length > tfi[2]) {
					numberOfBlocks += numberOfTB.get(1).get(maxBitRateDL)[tfi[2]];
				}
				if (numberOfTB.get(2).get(maxBitRateDL).length > tfi[3]) {
					numberOfBlocks += numberOfTB.get(2).get(maxBitRateDL)[tfi[3]];
				}
				numberOfBlocks++;
			}

			FieldInfo TB1_info = FieldUtility.createInfo("TB1");
			IFieldType TB1_type = null;
			if (firstBitSize % 8 == 0) {
				TB1_type = FieldUtility.createType(firstBitSize, false);
			} else {
				TB1_type = FieldUtility.createType((firstBitSize / 8 + 1) * 8,
						false);
			}

			FieldInfo TB2_info = FieldUtility.createInfo("TB2");
			IFieldType TB2_type = null;
			if (secondBitSize % 8 == 0) {
				TB2_type = FieldUtility.createType(secondBitSize, false);
			} else {
				TB2_type = FieldUtility.createType((secondBitSize / 8 + 1) * 8,
						false);
			}

			FieldInfo TB3_info = FieldUtility.createInfo("TB3");
			IFieldType TB3_type = null;
			if (thirdBitSize % 8 == 0) {
				TB3_type = FieldUtility.createType(thirdBitSize, false);
			} else {
				TB3_type = FieldUtility.createType((thirdBitSize / 8 + 1) * 8,
						false);
			}

			TB_list = new ArrayList<Field>();
			if (firstBitSize > 0) {
				TB_list.add(data.createField(TB1_info, TB1_type));
			}
			if (secondBitSize > 0) {
				TB_list.add(data.createField(TB2_info, TB2_type));
			}
			if (thirdBitSize > 0) {
				TB_list.add(data.createField(TB3_info, TB3_type));
			}

			// In this branch QE and CRCi are always 8 bits each, whatever length remains.
			if (ULDL.equals("UL")) {
				FieldInfo QE_info = FieldUtility.createInfo("QE");
				IFieldType QE_type = FieldUtility.createType(8, false);
				FieldInfo CRCi_info = FieldUtility.createInfo("CRCi");
				IFieldType CRCi_type = FieldUtility.createType(8, false);
				QE_field = data.createField(QE_info, QE_type);
				cRCiField = data.createField(CRCi_info, CRCi_type);
			}
		} else {
			// Any other RAB uses a single TFI, which indexes the numberOfBlocks table of the RAB
			// number parsed from rabIndex; the block size comes from the blockSize table for the
			// same RAB and direction key.
			tfi_no = 1;
			tfi = new int[tfi_no];
			tfiOK = new int[] { 0 };
			int bitSize = 0;
			int blockSize = 0;
			FieldInfo tfi_info = FieldUtility.createInfo("tfi1");
			IFieldType tfi_type = FieldUtility.createType(5, false);
			data.movePosition(3);
			tfi1_field = data.createField(tfi_info, tfi_type);
			tfi[0] = tfi1_field.getValue(int.class);

			// A direction other than "DL" or "UL" leaves the block count and size at zero, so no
			// blocks are read.
			if (ULDL.equals("DL")) {
				if (IubConstants.numberOfBlocks.get(Integer.parseInt(rabIndex)).get(
						maxBitRateDL) != null
						&& IubConstants.numberOfBlocks.get(Integer.parseInt(rabIndex)).get(
								maxBitRateDL).length > tfi[0]) {
					numberOfBlocks = IubConstants.numberOfBlocks.get(
							Integer.parseInt(rabIndex)).get(maxBitRateDL)[tfi[0]];
					bitSize = Integer.valueOf(IubConstants.blockSize.get(
							Integer.parseInt(rabIndex)).get(maxBitRateDL));
					tfiOK[0] = 1;
				}
			} else if (ULDL.equals("UL")) {
				if (IubConstants.numberOfBlocks.get(Integer.parseInt(rabIndex))
						.get(maxBitRateUL) != null
						&& IubConstants.numberOfBlocks.get(
								Integer.parseInt(rabIndex)).get(maxBitRateUL).length > tfi[0]) {
					numberOfBlocks = IubConstants.numberOfBlocks.get(
							Integer.parseInt(rabIndex)).get(maxBitRateUL)[tfi[0]];
					bitSize = Integer.valueOf(IubConstants.blockSize.get(
							Integer.parseInt(rabIndex)).get(maxBitRateUL));
					tfiOK[0] = 1;
				}
			}

			// Rounded up to whole octets as in the other branches, so a 148-bit block is read as
			// 152 bits.
			if (bitSize % 8 == 0) {
				blockSize = bitSize;
			} else {
				blockSize = (bitSize / 8 + 1) * 8;
			}

			// TB_list stays null when no block is expected; the later loops touch it only when
			// numberOfBlocks is positive.
			if (numberOfBlocks > 0) {
				TB_list = new ArrayList<Field>();
			}
			// At most 12 blocks are read, so a count of 15 yields TB1 to TB12; the later attach
			// loop skips indices the list does not have.
			for (int i = 0; i < ((numberOfBlocks > 12) ? 12 : numberOfBlocks); i++) {
				FieldInfo TB_i_info = FieldUtility.createInfo("TB"
						+ String.valueOf(i + 1));
				IFieldType TB_i_type = null;
				// A block longer than what remains is cut to the remaining length, so the last
				// block of a short frame is partial.
				if (blockSize > data.getRemainingLength()) {
					TB_i_type = FieldUtility.createType(
							data.getRemainingLength(), false);
				} else {
					TB_i_type = FieldUtility.createType(blockSize, false);
				}
				Field TB_i = data.createField(TB_i_info, TB_i_type);
				TB_list.add(TB_i);
			}

			// QE and CRCi are read only when 16 or more bits remain after the blocks.
			if (ULDL.equals("UL") && data.getRemainingLength() >= 16) {
				FieldInfo QE_info = FieldUtility.createInfo("QE");
				IFieldType QE_tyoe = FieldUtility.createType(8, false);
				FieldInfo CRCi_info = FieldUtility.createInfo("CRCi");
				IFieldType CRCi_type = null;
				// CRCi carries one bit per block, so more than 8 blocks need a second octet; 9
				// blocks give a 16-bit CRCi.
				if (numberOfBlocks > 8) {
					CRCi_type = FieldUtility.createType(16, false);
				} else {
					CRCi_type = FieldUtility.createType(8, false);
				}
				QE_field = data.createField(QE_info, QE_tyoe);
				cRCiField = data.createField(CRCi_info, CRCi_type);
			}
		}

		// CFN goes under the root only after the branch work, behind rabUserType and any rate
		// fields added by RAB "8".
		field.addChild(CFN);
		// Only the single-TFI branch sets tfi_no to 1, so the TFI fields and tfiOK flags appear in
		// the tree only for RABs other than "1" and "8".
		if (tfi != null && tfi_no == 1) {
			if (tfi1_field != null) {
				field.addChild(tfi1_field);
			}
			if (tfi2_field != null) {
				field.addChild(tfi2_field);
			}
			if (tfi3_field != null) {
				field.addChild(tfi3_field);
			}
			if (tfi4_field != null) {
				field.addChild(tfi4_field);
			}
		}

		if (tfiOK != null && tfi_no == 1) {
			for (int i = 0; i < tfiOK.length; i++) {
				field.addChild(FieldUtility.createStringField(
						"tfiOK" + String.valueOf(i + 1),
						String.valueOf(tfiOK[i])));
			}
		}

		// The CRCi bits replace the default verdicts with one per block, most significant bit
		// first.
		if (ULDL.equals("UL") && cRCiField != null) {
			byte[] cRCiBytes = cRCiField.getBytes();
			if (numberOfBlocks > 0) {
				tbOK = new String[numberOfBlocks];
			}
			for (int i = 0; i < numberOfBlocks; i++) {
				// A CRCi shorter than two bytes is padded with zero bytes, so reading byte 1
				// always works and any block whose bit falls in the padding reports "CRC  OK".
				if (cRCiBytes.length < 2) {
					cRCiBytes = Arrays.copyOf(cRCiBytes, 2);
				}
				// Blocks 1 to 8 read byte 0 and later blocks read byte 1; the left shift after
				// each test brings the next block's bit to the top. For example byte 0 of 0x40
				// gives block 1 "CRC  OK" and block 2 "CRC NOK".
				if (i < 8) {
					if ((cRCiBytes[0] & 0x80) == 0x80) {
						tbOK[i] = "CRC NOK";
					} else {
						tbOK[i] = "CRC  OK";
					}
					cRCiBytes[0] <<= 1;
				} else {
					if ((cRCiBytes[1] & 0x80) == 0x80) {
						tbOK[i] = "CRC NOK";
					} else {
						tbOK[i] = "CRC  OK";
					}
					cRCiBytes[1] <<= 1;
				}
			}
		}

		// Blocks and their verdicts are attached in pairs; an index is skipped when TB_list has no
		// entry there, as when a zero-sized block was not read.
		if (numberOfBlocks > 0) {
			for (int i = 0; i < numberOfBlocks; i++) {
				if (TB_list.size() > i) {
					field.addChild(TB_list.get(i));
					if (tbOK[i] != null) {
						field.addChild(FieldUtility
								.createStringField(
										"tbOK" + String.valueOf(i + 1),
										tbOK[i]));

						// A passing block is dissected again as MAC data built from that block's
						// field, using the uplink bit-rate key for any direction other than "DL";
						// a failing block instead gets fixed "Data not reliable" MAC and RLC
						// entries.
						if (tbOK[i].equals("CRC  OK")) {
							IDissector dissector = null;
							if (ULDL.equals("DL")) {
								dissector = new IubMacDissector(rabIndex,
										"DCH", maxBitRateDL, -1);
							} else {
								dissector = new IubMacDissector(rabIndex,
										"DCH", maxBitRateUL, -1);
							}
							dissector.dissect(layer, field, context,
									data.create(TB_list.get(i)));
						} else if (tbOK[i].equals("CRC NOK")) {
							field.addChild(FieldUtility.createStringField(
									"MAC", "Data not reliable"));
							field.addChild(FieldUtility.createStringField("RLC",
									"Data not reliable"));
						}
					}
				}
			}
		}

		// QE and CRCi are placed last under the root, after all blocks, although they were read
		// from the data before the blocks were checked.
		if (ULDL.equals("UL")) {
			field.addChild(QE_field);
			field.addChild(cRCiField);
		}

		return field;
	}
}
