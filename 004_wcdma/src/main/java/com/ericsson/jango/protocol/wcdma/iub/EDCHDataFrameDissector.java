/*
 * Parses E-DCH data frames from Iub data into a tree of fields, using the layout named by the
 * context value "w_FrameType" ("FT 1" or "FT 2"). dissect first copies the extended-TSN flag from
 * the context into instance state and then delegates. Type 1 makes two passes: the first reads the
 * header and each subframe's MAC-es descriptors, and the second reads each TSN and payload and
 * hands each RLC slice to RLCDataDecoderRLCDissector. Type 2 reads the header and one shared list
 * of logical-channel descriptors per subframe, then the MAC-is PDUs of that subframe. The static
 * field types are shared by every instance, and their decoders are reassigned during each
 * dissection.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class EDCHDataFrameDissector extends AbstractDissector {

	private static final FieldInfo EDCH_DATAFRAME_TYPE1_INFO = FieldUtility
			.createInfo("EDCH_Dataframe_type1");

	private static final FieldInfo EDCH_DATAFRAME_TYPE2_INFO = FieldUtility
			.createInfo("EDCH_Dataframe_type2");

	private static final FieldInfo CRC_INFO = FieldUtility.createInfo("CRC",
			"string");

	/**
	 * Only the first 7 CRC bits are consumed here. The decoder set on each call replaces the shown
	 * value with the combined 11-bit number.
	 */
	private static final IFieldType CRC_TYPE = FieldUtility.createType(7, false);

	private static final FieldInfo FT_INFO = FieldUtility.createInfo("FT",
			"string");

	private static final IFieldType FT_TYPE = FieldUtility.createType(1, false);

	private static final FieldInfo FSN_INFO = FieldUtility.createInfo("FSN",
			"int");

	private static final IFieldType FSN_TYPE = FieldUtility.createType(4, false);

	private static final FieldInfo NUM_SUBFRAME_INFO = FieldUtility
			.createInfo("Number of Subframes", "string");

	/**
	 * Raw 4-bit value. After reading, the decoder is set to show raw+1, because a raw value n
	 * means n+1 subframes.
	 */
	private static final IFieldType NUM_SUBFRANME_TYPE = FieldUtility
			.createType(4, false);

	private static final FieldInfo CFN_INFO = FieldUtility.createInfo("CFN",
			"int");

	private static final IFieldType CFN_TYPE = FieldUtility.createType(8, false);

	private static final FieldInfo N_HARQ_INFO = FieldUtility.createInfo(
			"N of HARQ Retransm", "int");

	private static final IFieldType N_HARQ_TYPE = FieldUtility.createType(4,
			false);

	private static final FieldInfo UL_MUX_INFO = FieldUtility.createInfo(
			"UL MUX info", "int");

	private static final IFieldType UL_MUX_TYPE = FieldUtility.createType(2,
			false);

	private static final FieldInfo USER_BUFFER_INFO = FieldUtility.createInfo(
			"UserBufferSize", "int");

	private static final IFieldType USER_BUFFER_TYPE = FieldUtility
			.createType(18, false);

	private static final FieldInfo NUMMAC_IS_SDU_IN_FRAME_INFO = FieldUtility
			.createInfo("numMAC-is SDU in frame", "int");

	private static final IFieldType NUMMAC_IS_SDU_IN_FRAME_TYPE = FieldUtility
			.createType(12, false);

	/**
	 * Refreshed on every dissect call and read only by the type 2 path, where 0 selects a 6-bit
	 * TSN and 1 selects a 14-bit TSN.
	 */
	private int extendTSN = 0;

	private String bitRate;

	private int isMBMS;

	private String maxBitRateDL = null;

	private String maxBitRateUL = null;

	public EDCHDataFrameDissector(String bitRate, int isMBMS,
			String maxBitRateDL, String maxBitRateUL) {
		this.bitRate = bitRate;
		this.isMBMS = isMBMS;
		this.maxBitRateDL = maxBitRateDL;
		this.maxBitRateUL = maxBitRateUL;
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = null;
		// Calling equals on the literal means a missing entry (null) gives 0. Only the exact
		// string "1" gives 1.
		extendTSN = "1".equals(context.get(IubSelector.EXTENDEDTSN_NAME)) ? 1 : 0;
		String frameType = context.get("w_FrameType");
		// For any other frame type no branch runs, so the method returns null.
		if (frameType.equals("FT 1"))
			field = dissectEDCHtype1(layer, parent, context, data);
		else if (frameType.equals("FT 2"))
			field = dissectEDCHtype2(layer, parent, context, data);
		return field;
	}

	public Field dissectEDCHtype1(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {

		Field field = createRootField(data, EDCH_DATAFRAME_TYPE1_INFO);
		// The header CRC is split: 7 bits here and 4 more bits one byte later
		byte[] crc = new byte[1];
		byte[] crc_cont = new byte[1];
		// get reads ahead without moving the position; createField is what advances it. The
		// position therefore jumps one byte forward for the 4-bit continuation and then returns,
		// so the 7-bit CRC field and the 1-bit FT field still fill the first byte.
		data.get(crc, data.getCurrentPosition(), 7);
		data.movePosition(8);
		data.get(crc_cont, data.getCurrentPosition(), 4);
		// For example, 7-bit value 5 and continuation 3 give (5 << 4) + 3 = 83.
		CRC_TYPE.setDecoder(new SetValueDecoder((crc[0] << 4) + crc_cont[0]));
		data.movePosition(-8);
		field.addChild(data.createField(CRC_INFO, CRC_TYPE));

		FT_TYPE.setDecoder(new FrameTypeDecoder());
		field.addChild(data.createField(FT_INFO, FT_TYPE));

		// Skips the 4 CRC continuation bits, so FSN fills the rest of the second byte.
		data.movePosition(4);
		field.addChild(data.createField(FSN_INFO, FSN_TYPE));

		data.movePosition(2);
		// This 2-bit field is created only to move past its bits; unlike in type 2, it is not
		// attached to the tree.
		data.createField(UL_MUX_INFO, UL_MUX_TYPE);
		Field NumSubFrameField = data.createField(NUM_SUBFRAME_INFO,
				NUM_SUBFRANME_TYPE);
		Field CFNfield = data.createField(CFN_INFO, CFN_TYPE);
		// The arrays are sized raw+1 and the loops are inclusive. For example, raw 2 gives
		// subframes at indexes 0, 1 and 2.
		int NumberSubFrame = (Integer) NumSubFrameField.getValue(int.class);
		NUM_SUBFRANME_TYPE.setDecoder(new SetValueDecoder(NumberSubFrame + 1));
		field.addChild(NumSubFrameField);
		field.addChild(CFNfield);
		Field SubFrame = null;
		Field NoMACesPduField = null;
		int[] SubFrameN = new int[NumberSubFrame + 1];
		int[] NuMacesPDUCount = new int[NumberSubFrame + 1];

		for (int i = 0; i <= NumberSubFrame; i++) {
			// Each subframe header is 1 skipped bit, 4-bit HARQ count, 3-bit subframe number and
			// 4-bit MAC-es count. The subframe number is read ahead so it can name the field
			// "SubFrame <n>", which the second pass uses to find it again.
			data.movePosition(1);
			Field NHARQ = data.createField(N_HARQ_INFO, N_HARQ_TYPE);
			byte[] subframenumber = new byte[1];
			data.get(subframenumber, data.getCurrentPosition(), 3);
			SubFrameN[i] = subframenumber[0];
			FieldInfo SUB_FRAME_INFO = FieldUtility.createInfo("SubFrame "
					+ subframenumber[0]);
			IFieldType SUB_FRAME_TYPE = FieldUtility.createType(3, false);
			SubFrame = data.createField(SUB_FRAME_INFO, SUB_FRAME_TYPE);
			SubFrame.addChild(NHARQ);
			byte[] NoMacespducoun = new byte[1];
			// The count is read ahead. The first descriptor's field is 4 bits wide and so covers
			// the count itself.
			data.get(NoMacespducoun, data.getCurrentPosition(), 4);
			NuMacesPDUCount[i] = NoMacespducoun[0];
			for (int j = 1; j <= NuMacesPDUCount[i]; j++) {
				FieldInfo N_MACes_PDU_INFO = FieldUtility
						.createInfo("N of MAC-ES PDUs " + j);
				// Entries after the first are zero-width containers, so each entry consumes only a
				// 6-bit DDI and a 6-bit N.
				IFieldType N_MACes_PDU_TYPE = FieldUtility
						.createType(j == 1 ? 4 : 0, false);
				NoMACesPduField = data.createField(N_MACes_PDU_INFO,
						N_MACes_PDU_TYPE);
				FieldInfo DDI_INFO = FieldUtility.createInfo("DDI" + j,
						"string");
				IFieldType DDI_TYPE = FieldUtility.createType(6, false);
				DDI_TYPE.setDecoder(new RABIdDDIDecoder());
				NoMACesPduField.addChild(data.createField(DDI_INFO, DDI_TYPE));

				FieldInfo N_INFO = FieldUtility.createInfo("N" + j,
						"int");
				IFieldType N_TYPE = FieldUtility.createType(6, false);
				NoMACesPduField.addChild(data.createField(N_INFO, N_TYPE));
				SubFrame.addChild(NoMACesPduField);

			}

			field.addChild(SubFrame);

		}

		// Payloads follow all the subframe headers in the same order, so this pass walks the
		// stored counts and looks each descriptor up again by name.
		for (int i = 0; i <= NumberSubFrame; i++) {
			for (int j = 1; j <= NuMacesPDUCount[i]; j++) {

				FieldInfo TSN_INFO = FieldUtility
						.createInfo("TSN" + j, "int");
				IFieldType TSN_TYPE = FieldUtility.createType(8, false);
				Field tmpfield = field.getField("SubFrame " + SubFrameN[i])
						.getField("N of MAC-ES PDUs " + j);
				tmpfield.addChild(data.createField(TSN_INFO, TSN_TYPE));
				int N = (Integer) tmpfield.getField("N" + j).getValue(
						int.class);
				int ddi = (Integer) tmpfield.getField("DDI" + j).getValue(
						int.class);
				int number = 0;

				// The payload size comes from the DDI: DDI 1 to 4 uses 36 per PDU, DDI 5 to 7 uses
				// 84, and any other value uses 0, which means 0 bits.
				boolean aa = (ddi >= 1) & (ddi <= 4);
				String rlcmode = "";

				if (aa) {
					number = 36 * N;
				} else if ((ddi >= 5) & (ddi <= 7)) {
					number = 84 * N;

				}
				// For example, DDI 5 with N 2 gives number 168, so 672 bits, reduced to whatever
				// remains if the data is shorter.
				long getbitscount = number * 4;

				if (data.getRemainingLength() < number * 4) {
					getbitscount = data.getRemainingLength();
				}
				FieldInfo MAC_PDU_INFO = FieldUtility.createInfo("MAC_PDU" + j,
						"binary");

				IFieldType MAC_PDU_TYPE = FieldUtility.createType(
						getbitscount, false);
				tmpfield.addChild(data.createField(MAC_PDU_INFO, MAC_PDU_TYPE));

				// Rewind so the same bits are dissected again as RLC PDUs
				data.movePosition(-getbitscount);
				// When N is 0 this loop, which divides by N, does not run. Each RLC PDU gets
				// number/N*4 bits, for example 336 for DDI 5.
				for (int k = 1; k <= N; k++) {
					IDataInfo MacRLCData = null;
					// DDI 1 gives "UM", DDI 2 to 7 give "AM", and other values keep the empty
					// string.
					if (ddi == 1) {
						rlcmode = "UM";

					} else if ((ddi >= 2) & (ddi <= 7)) {
						rlcmode = "AM";

					}
					// A short final slice takes whatever is left, and any later k then receive
					// empty slices.
					if (data.getRemainingLength() >= (number / N * 4)) {
						MacRLCData = data.create(data.getCurrentPosition(),
								number / N * 4);
						data.movePosition(number / N * 4);
					} else {
						MacRLCData = data.create(data.getCurrentPosition(),
								data.getRemainingLength());
						data.movePosition(data.getRemainingLength());
					}
					// A new dissector is made for each PDU, given the mode and the 1-based index,
					// and its result is attached under the MAC-ES entry.
					IDissector dissector = new RLCDataDecoderRLCDissector(
							rlcmode, k);
					Field RLCfield = dissector.dissect(layer, tmpfield, context,
							MacRLCData);
					tmpfield.addChild(RLCfield);

				}
			}
		}
		return field;
	}

	public Field dissectEDCHtype2(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		Field field = createRootField(data, EDCH_DATAFRAME_TYPE2_INFO);
		// The header CRC is split: 7 bits here and 4 more bits one byte later
		byte[] crc = new byte[1];
		byte[] crc_cont = new byte[1];
		data.get(crc, data.getCurrentPosition(), 7);
		data.movePosition(8);
		data.get(crc_cont, data.getCurrentPosition(), 4);
		CRC_TYPE.setDecoder(new SetValueDecoder((crc[0] << 4) + crc_cont[0]));
		data.movePosition(-8);
		field.addChild(data.createField(CRC_INFO, CRC_TYPE));

		FT_TYPE.setDecoder(new FrameTypeDecoder());
		field.addChild(data.createField(FT_INFO, FT_TYPE));

		data.movePosition(4);
		field.addChild(data.createField(FSN_INFO, FSN_TYPE));

		data.movePosition(2);
		field.addChild(data.createField(UL_MUX_INFO, UL_MUX_TYPE));
		Field NumberOfSubFramesField = data.createField(NUM_SUBFRAME_INFO,
				NUM_SUBFRANME_TYPE);
		int NumberofSubFrames = (Integer) NumberOfSubFramesField
				.getValue(int.class);
		NUM_SUBFRANME_TYPE.setDecoder(new SetValueDecoder(NumberofSubFrames + 1));
		field.addChild(NumberOfSubFramesField);
		field.addChild(data.createField(CFN_INFO, CFN_TYPE));
		// Unlike type 1, this header also carries an 18-bit user buffer size, then 2 skipped bits
		// and a 12-bit count of MAC-is SDUs.
		field.addChild(data.createField(USER_BUFFER_INFO, USER_BUFFER_TYPE));

		data.movePosition(2);
		Field NumMACIsSDUField = data.createField(
				NUMMAC_IS_SDU_IN_FRAME_INFO, NUMMAC_IS_SDU_IN_FRAME_TYPE);
		// This frame-level count sets how many LCH-ID/Length pairs are read in each subframe. A
		// count of 0 means no descriptors and no SDUs.
		int NumMacIsSDU = (Integer) NumMACIsSDUField.getValue(int.class);
		field.addChild(NumMACIsSDUField);

		Field SubFrame = null;
		Field NoMACisPduField = null;
		int[] NOfMACIsPDU = new int[NumberofSubFrames + 1];
		for (int i = 0; i <= NumberofSubFrames; i++) {

			data.movePosition(1);
			Field NHARQ = data.createField(N_HARQ_INFO, N_HARQ_TYPE);
			FieldInfo SUB_FRAME_INFO = FieldUtility.createInfo("SubFrame " + i);
			// The subframe field has zero width, so it only groups children. Here subframes are
			// named by loop index, not by subframe number.
			IFieldType SUB_FRAME_TYPE = FieldUtility.createType(0, false);
			SubFrame = data.createField(SUB_FRAME_INFO, SUB_FRAME_TYPE);
			SubFrame.addChild(NHARQ);

			FieldInfo SUB_FRAME_NUMBER_INFO = FieldUtility.createInfo(
					"Subframe number", "int");
			IFieldType SUB_FRAME_NUMBER_TYPE = FieldUtility.createType(3, false);
			SubFrame.addChild(data.createField(SUB_FRAME_NUMBER_INFO,
					SUB_FRAME_NUMBER_TYPE));

			FieldInfo N_MACis_PDU_INFO = FieldUtility.createInfo(
					"Numer of Mac-is PDU", "int");
			IFieldType N_MACis_PDU_TYPE = FieldUtility.createType(4, false);
			NoMACisPduField = data.createField(N_MACis_PDU_INFO,
					N_MACis_PDU_TYPE);

			NOfMACIsPDU[i] = (Integer) NoMACisPduField.getValue(int.class);
			SubFrame.addChild(NoMACisPduField);

			// Skips 4 bits after the 4-bit MAC-is PDU count and before the descriptors.
			data.movePosition(4);
			Field[] LCHID = new Field[NumMacIsSDU];
			Field[] LCHLength = new Field[NumMacIsSDU];
			// Each descriptor takes 16 bits: a 4-bit LCH-ID shown as raw+1, an 11-bit length and 1
			// skipped bit.
			for (int j = 0; j < NumMacIsSDU; j++) {
				byte[] lchid = new byte[1];
				data.get(lchid, data.getCurrentPosition(), 4);
				FieldInfo LCH_ID_INFO = FieldUtility.createInfo("LCH-ID",
						"string");
				IFieldType LCH_ID_TYPE = FieldUtility.createType(4, false);
				LCH_ID_TYPE.setDecoder(new SetValueDecoder(lchid[0] + 1));
				LCHID[j] = data.createField(LCH_ID_INFO, LCH_ID_TYPE);

				FieldInfo LCH_LENGTH_INFO = FieldUtility.createInfo("Length",
						"int");
				IFieldType LCH_LENGTH_TYPE = FieldUtility.createType(11, false);
				LCHLength[j] = data.createField(LCH_LENGTH_INFO,
						LCH_LENGTH_TYPE);
				data.movePosition(1);
			}

			for (int j = 1; j <= NOfMACIsPDU[i]; j++) {

				FieldInfo NofMACIs_PDU_INFO = FieldUtility
						.createInfo("Mac-is PDU " + Integer.toString(j));
				IFieldType NofMACIs_PDU_TYPE = FieldUtility
						.createType(0, false);
				Field NofMACIsPDUField = data.createField(NofMACIs_PDU_INFO,
						NofMACIs_PDU_TYPE);

				// Each MAC-is PDU starts with a 2-bit SS, then a TSN of 6 bits (8 bits in total)
				// or 14 bits (16 bits in total) when extended TSN is set.
				if (extendTSN == 0) {

					FieldInfo SS_INFO = FieldUtility.createInfo("SS",
							"int");
					IFieldType SS_TYPE = FieldUtility.createType(2, false);

					FieldInfo TSN_INFO = FieldUtility.createInfo("TSN",
							"int");
					IFieldType TSN_TYPE = FieldUtility.createType(6, false);
					NofMACIsPDUField
							.addChild(data.createField(SS_INFO, SS_TYPE));

					NofMACIsPDUField
							.addChild(data.createField(TSN_INFO, TSN_TYPE));

				} else {
					FieldInfo SS_INFO = FieldUtility.createInfo("SS",
							"int");
					IFieldType SS_TYPE = FieldUtility.createType(2, false);

					FieldInfo TSN_INFO = FieldUtility.createInfo("TSN",
							"int");
					IFieldType TSN_TYPE = FieldUtility.createType(14, false);
					NofMACIsPDUField
							.addChild(data.createField(SS_INFO, SS_TYPE));

					NofMACIsPDUField
							.addChild(data.createField(TSN_INFO, TSN_TYPE));

				}
				// The same descriptor field objects are attached to every PDU in the subframe.
				// Each SDU is read as length*8 bits, for example a length of 10 gives 80 bits,
				// reduced to what remains.
				for (int k = 0; k < NumMacIsSDU; k++) {
					NofMACIsPDUField.addChild(LCHID[k]);
					NofMACIsPDUField.addChild(LCHLength[k]);

					int lchlength = (Integer) LCHLength[k]
							.getValue(int.class);
					FieldInfo MAC_IS_SDU_INFO = FieldUtility.createInfo(
							"mac-is SDU", "binary");
					long getdatalength = lchlength * 2 * 4;
					if (data.getRemainingLength() <= lchlength * 2 * 4) {
						getdatalength = data.getRemainingLength();

					}
					IFieldType MAC_IS_SDU_TYPE = FieldUtility.createType(
							getdatalength, false);
					NofMACIsPDUField.addChild(data.createField(MAC_IS_SDU_INFO,
							MAC_IS_SDU_TYPE));

				}
				SubFrame.addChild(NofMACIsPDUField);
			}

			field.addChild(SubFrame);
		}
		return field;

	}

	/**
	 * Turns an int into its decimal string and fixes it as the value via setValue. It is used for
	 * the CRC, the subframe count and LCH-ID.
	 */
	class SetValueDecoder extends ValueCalculateDecoder {

		public SetValueDecoder(int crc) {
			String crcheader = Integer.toString(crc);
			setValue(crcheader);
		}

	}

	/**
	 * Labels DDI values 1 to 4 and 5 to 7, the same ranges that type 1 uses to choose its payload
	 * size.
	 */
	class RABIdDDIDecoder extends ValueMapDecoder {

		public RABIdDDIDecoder() {

			register(1, "SRB 1");
			register(2, "SRB 2");
			register(3, "SRB 3");
			register(4, "SRB 4");
			register(5, "Interactive PS");
			register(6, "Interactive PS");
			register(7, "Interactive PS");

		}

	}

}
