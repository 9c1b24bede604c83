/*
 * Decodes the body of an Iub HS-DSCH data frame into a tree of named fields under one root field.
 * dissect first reads the frame type, RAB index and MAC bit count that earlier dissectors left in
 * the MessageContext. It then reads header fields in wire order from the IDataInfo cursor, with
 * all widths in bits. The value "FT 1" selects a layout with a single MAC-d PDU length; any other
 * frame type selects a layout with per-PDU length, count and logical-channel descriptors, and each
 * of its MAC PDUs is passed on to IubMacDissector. Fields are read into locals first and attached
 * to the root afterwards in a fixed display order.
 */
package com.ericsson.jango.protocol.wcdma.iub;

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
import java.util.List;

/**
 * Constructor settings are kept across calls, while per-frame values come from the MessageContext;
 * of the settings, dissect reads only bitRate, which it hands to IubMacDissector.
 */
public class HSDSCHDataFrameDissector extends AbstractDissector {

	private static final FieldInfo HSDSCH_DATAFRAME_INFO = FieldUtility
			.createInfo("HSDSCH_Dataframe");
	private static final FieldInfo CRC_INFO = FieldUtility.createInfo("CRC");
	/**
	 * The CRC is 7 bits wide, and together with the 1-bit FT that follows it fills the first octet
	 * the dissector reads.
	 */
	private static final IFieldType CRC_TYPE = FieldUtility.createType(
			7, false);
	private static final FieldInfo FT_INFO = FieldUtility.createInfo("FT",
			"string");
	private String bitRate;
	private int isMBMS;
	private String maxBitRateDL = null;
	private String maxBitRateUL=null;
	
	public HSDSCHDataFrameDissector(String bitRate,int isMBMS,String maxBitRateDL,String maxBitRateUL) {
		this.bitRate = bitRate;
		this.isMBMS=isMBMS;
		this.maxBitRateDL=maxBitRateDL;
		this.maxBitRateUL=maxBitRateUL;
		
	}

	/**
	 * Returns null without reading anything when w_FrameType is missing from the context.
	 * Otherwise it returns the root field, whose first child is rabUserType, looked up from
	 * w_rabType.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		String rabIndex = context.get("w_rabType");
		String FrameType = context.get("w_FrameType");
		String noMacBits = context.get("w_noMacBits");
		if (null == FrameType) {
			return null;
		}
		// i serves as the counter for every loop. In the FT 2 branch, its value after the
		// descriptor loop also decides the half-byte padding. newIEpresent marks whether the
		// trailing new-IE block was read.
		int i = 0, j = 0, newIEpresent = 0;

		Field field = createRootField(data, HSDSCH_DATAFRAME_INFO);

		String rabUserType = IubConstants.rbUserType.get(rabIndex);
		Field rabUserTYPE_field = FieldUtility.createStringField("rabUserType",
				rabUserType);
		field.addChild(rabUserTYPE_field);

		// Each local stays null unless its branch and flags read it, and the assembly at the end
		// relies on these nulls to skip optional fields.
		Field CRC_field = null;
		Field FT_field = null;
		Field frameSeqNr_field = null;
		Field CmCHPI_field = null;
		Field MACdPduLength_field = null;
		Field Flush_field = null;
		Field fsn_drt_field = null;
		Field cpc_recov_field = null;
		Field numOfPdu_field = null;
		Field userBufferSize_field = null;
		List<Field> MACpduLi_list = null;
		List<Field> NumPDU_list = null;
		List<Field> LogChId_list = null;
		List<Field> macPDU_list = null;
		Field newIEfirst_field = null;
		Field newIEsecond_field = null;
		Field DRT_field = null;
		Field PQ_field = null;
		
		Field TotNoPDU_field = null;
		Field DRTind_field=null;
		Field FI_field=null;

		Field eDRX_IND_field = null;
		Field TS0_IND_field = null;
		Field MI_field = null;
		Field CPC_Recov_field = null;
		Field HRNTI_field = null;
		Field RACHmeas_field= null;
		Field H_RNTI_field= null;
		Field E_RNTI_field=null;
		Field physcialcat_field=null;
		Field EI_field=null;
		
		// Only the exact string "FT 1" selects this layout; every other frame-type value falls
		// through to the else branch.
		if (FrameType.equals("FT 1")) {
			IFieldType FT_type = FieldUtility.createType(
					1, false);
			FT_type.setDecoder(new FrameTypeDecoder());
			// CRC and FT are read only to move the cursor past the first octet; neither is
			// attached to the root field.
			CRC_field = data.createField(CRC_INFO, CRC_TYPE);
			FT_field = data.createField(FT_INFO, FT_type);

			// byte 4-5
			FieldInfo frameSeqNr_info = FieldUtility.createInfo("frameSeqNr",
					"int");
			IFieldType frameSeqNr_type = FieldUtility
					.createType(4, false);
			FieldInfo CmCHPI_info = FieldUtility.createInfo("CmCHPI", "int");
			IFieldType CmCHPI_type = FieldUtility.createType(4, false);
			frameSeqNr_field = data.createField(frameSeqNr_info, frameSeqNr_type);
			CmCHPI_field = data.createField(CmCHPI_info, CmCHPI_type);

			// byte 5-7
			FieldInfo MACdPduLength_info = FieldUtility.createInfo(
					"MACdPduLength", "int");
			IFieldType MACdPduLength_type = FieldUtility.createType(13,
					false);
			FieldInfo Flush_info = FieldUtility.createInfo(
						"Flush", "int");
			IFieldType Flush_type = FieldUtility.createType(1, false);
			FieldInfo fsn_drt_info = FieldUtility.createInfo("fsn_drt", "int");
			IFieldType fsn_drt_type = FieldUtility.createType(1, false);
			FieldInfo cpc_recov_info = FieldUtility.createInfo("CPC_Recov",
					"int");
			IFieldType cpc_recov_type = FieldUtility.createType(1, false);
			FieldInfo numOfPdu_info = FieldUtility
					.createInfo("numOfPdu", "int");
			IFieldType numOfPdu_type = FieldUtility
					.createType(8, false);
			FieldInfo userBufferSize_info = FieldUtility.createInfo(
					"userBufferSize", "int");
			IFieldType userBufferSize_type = FieldUtility.createType(16,
					false);
	
			// The 13-bit length and three 1-bit flags fill 16 bits, followed by an 8-bit PDU count
			// and a 16-bit buffer size. fsn_drt and CPC_Recov are read to keep the cursor aligned
			// but are not attached later.
			MACdPduLength_field = data.createField(MACdPduLength_info,
					MACdPduLength_type);
			
			Flush_field = data.createField(Flush_info,
					Flush_type);
			fsn_drt_field = data.createField(fsn_drt_info, fsn_drt_type);
			cpc_recov_field = data.createField(cpc_recov_info, cpc_recov_type);
			numOfPdu_field = data.createField(numOfPdu_info, numOfPdu_type);
			userBufferSize_field = data.createField(userBufferSize_info,
					userBufferSize_type);

			int numOfPdu_int = (Integer) numOfPdu_field
					.getValue(int.class);
			int MACdPduLength_int = (Integer) MACdPduLength_field
					.getValue(int.class);

			// Rounds the PDU length up to a multiple of 8 so each slot ends on a byte boundary.
			// For example, 333 becomes (41+1)*8 = 336, while 336 stays 336.
			if (MACdPduLength_int % 8 != 0) {
				MACdPduLength_int = (MACdPduLength_int / 8 + 1) * 8;
			}

			macPDU_list = new ArrayList<Field>();
			// Each PDU slot is treated as 4 skipped bits followed by length-4 bits of payload, so
			// a length of 336 gives 332-bit fields. The loop stops early once the slot or the
			// remaining data is 4 bits or less, and the last PDU is clipped to what remains.
			// macPDU_list can therefore hold fewer than numOfPdu entries.
			for (i = 0; i < numOfPdu_int; i++) {
				if (MACdPduLength_int <= 4 || data.getRemainingLength() <= 4) {
					break;
				}
				data.movePosition(4);
				FieldInfo mac_pdu_i_info = FieldUtility.createInfo("macPDU"
						+ String.valueOf(i + 1));
				IFieldType mac_pdu_i_type = null;
				if (MACdPduLength_int - 4 > data.getRemainingLength()) {
					mac_pdu_i_type = FieldUtility.createType(
							data.getRemainingLength(), false);
				} else {
					mac_pdu_i_type = FieldUtility.createType(
							MACdPduLength_int - 4, false);
				}
				macPDU_list.add(data.createField(mac_pdu_i_info,
						mac_pdu_i_type));
			}
			// The trailing new-IE block is parsed only when more than 16 bits remain after the
			// PDUs.
			if (data.getRemainingLength() > 16) {
				newIEpresent = 1;
				// byte N-3到byte N
				FieldInfo newIEfirst_info = FieldUtility.createInfo(
						"newIEfirst", "int");
				IFieldType newIEfirst_type = FieldUtility.createType(8,
						false);
				newIEfirst_field = data.createField(newIEfirst_info,
						newIEfirst_type);
				// A first flags byte of 0x80 or above announces a second flags byte. Any second
				// value other than 0x40 is replaced by a text field holding the number plus
				// "unknown newIEtype". That field is still non-null, so it still triggers the PQ
				// read below.
				if (((Integer) newIEfirst_field.getValue(int.class))
						.intValue() >= 0X80) {
					FieldInfo newIEsecond_info = FieldUtility.createInfo(
							"newIEsecond", "int");
					IFieldType newIEsecond_type = FieldUtility.createType(8,
							false);
					newIEsecond_field = data.createField(newIEsecond_info,
							newIEsecond_type);
					if (((Integer) newIEsecond_field.getValue(int.class))
							.intValue() != 0x40) {
						newIEsecond_field = FieldUtility.createStringField(
								"newIEsecond",
								newIEsecond_field.getValue(int.class)
										+ " unknown newIEtype");
					}
				}

				// Bit 0 of the first flags byte means a 16-bit DRT follows. For example, 0x81
				// reads the second flags byte first and then the DRT.
				if (((Integer) newIEfirst_field.getValue(int.class))
						.intValue() % 2 != 0) {

					FieldInfo DRT_info = FieldUtility.createInfo("DRT(/ms)",
							"int");
					IFieldType DRT_type = FieldUtility.createType(16, false);
					DRT_field = data.createField(DRT_info, DRT_type);
				}

				// PQ is read after any DRT whenever a second flags byte was seen, whatever that
				// byte's value.
				if (newIEsecond_field != null) {
					FieldInfo PQ_info = FieldUtility.createInfo("PQ", "string");
					IFieldType PQ_type = FieldUtility.createType(8, false);
					PQ_type.setDecoder(new PQDecoder());
					PQ_field = data.createField(PQ_info, PQ_type);
				}
			}
		} else {
			IFieldType FT_type = FieldUtility.createType(
					1, false);
			FT_type.setDecoder(new FrameTypeDecoder());
			CRC_field = data.createField(CRC_INFO, CRC_TYPE);
			FT_field = data.createField(FT_INFO, FT_type);

			// byte 4-5

			FieldInfo frameSeqNr_info = FieldUtility.createInfo("frameSeqNr","int");
			IFieldType frameSeqNr_type = FieldUtility.createType(4, false);
			
			FieldInfo CmCHPI_info = FieldUtility.createInfo("CmCHPI", "int");
			IFieldType CmCHPI_type = FieldUtility.createType(4, false);
			frameSeqNr_field = data.createField(frameSeqNr_info, frameSeqNr_type);
			CmCHPI_field = data.createField(CmCHPI_info, CmCHPI_type);

			// byte 5
			FieldInfo TotNoPDU_info = FieldUtility.createInfo("TotNoPDU","int");
			IFieldType TotNoPDU_type = FieldUtility.createType(5, false);
			FieldInfo Flush_info = FieldUtility.createInfo("Flush", "int");
			IFieldType Flush_type = FieldUtility.createType(1, false);
			FieldInfo fsn_drt_info = FieldUtility.createInfo("fsn_drt", "int");
			IFieldType fsn_drt_type = FieldUtility.createType(1, false);
			FieldInfo DRTind_info = FieldUtility.createInfo("DRTind", "int");
			IFieldType DRTind_type = FieldUtility.createType(1, false);
			TotNoPDU_field = data.createField(TotNoPDU_info, TotNoPDU_type);
			Flush_field = data.createField(Flush_info, Flush_type);
			fsn_drt_field = data.createField(fsn_drt_info, fsn_drt_type);
			DRTind_field = data.createField(DRTind_info, DRTind_type);
			
			// byte 6
			FieldInfo FI_info = FieldUtility.createInfo("FI", "int");
			IFieldType FI_type = FieldUtility.createType(1, false);
			FieldInfo eDRX_IND_info = FieldUtility.createInfo("eDRX_IND", "int");
			IFieldType eDRX_IND_type = FieldUtility.createType(1, false);
			FieldInfo TS0_IND_info = FieldUtility.createInfo("TS0_IND", "int");
			IFieldType TS0_IND_type = FieldUtility.createType(1, false);
			FieldInfo MI_info = FieldUtility.createInfo("MI", "int");
			IFieldType MI_type = FieldUtility.createType(1, false);
			FieldInfo CPC_Recov_info = FieldUtility.createInfo("CPC_Recov", "int");
			IFieldType CPC_Recov_type = FieldUtility.createType(1, false);
			// These five 1-bit flags and the 3-bit skip after them fill byte 6. Only FI affects
			// later parsing, by adding the HRNTI and RACH measurement fields.
			FI_field = data.createField(FI_info, FI_type);
			eDRX_IND_field= data.createField(eDRX_IND_info, eDRX_IND_type);
			TS0_IND_field = data.createField(TS0_IND_info, TS0_IND_type);
			MI_field = data.createField(MI_info, MI_type);
			CPC_Recov_field = data.createField(CPC_Recov_info, CPC_Recov_type);
			
			//byte 7
			data.movePosition(3);
			FieldInfo UserBufSiz_info = FieldUtility.createInfo("userBufferSize", "int");
			IFieldType UserBufSiz_type = FieldUtility.createType(16, false);
			userBufferSize_field = data.createField(UserBufSiz_info, UserBufSiz_type);
			
			// The three lists run in parallel: index i holds descriptor i's length, count and
			// logical channel, and both the PDU loop and the assembly below depend on this.
			MACpduLi_list = new ArrayList<Field>();
			NumPDU_list = new ArrayList<Field>();
			LogChId_list = new ArrayList<Field>();
			
			int TotNoPDU_int = (Integer) TotNoPDU_field.getValue(int.class);
			// Each descriptor takes 20 bits: an 11-bit PDU length, 1 skipped bit, a 4-bit count
			// and a 4-bit logical channel id. Two descriptors therefore fill 5 bytes, and an odd
			// count leaves half a byte over.
			for (i = 0; i < TotNoPDU_int; i++) {
				FieldInfo mac_pdu_len_i_info = FieldUtility.createInfo("macPDULen" + String.valueOf(i + 1),"int");
				IFieldType mac_pdu_len_i_type = FieldUtility.createType(11,false);
				FieldInfo num_pdu_i_info = FieldUtility.createInfo("NumPDU" + String.valueOf(i + 1),"int");
				IFieldType num_pdu_i_type = FieldUtility.createType(4,false);
				FieldInfo logical_ch_id_i_info = FieldUtility.createInfo("LogChId" + String.valueOf(i + 1));
				IFieldType logical_ch_id_i_type = FieldUtility.createType(4,false);
				
				MACpduLi_list.add(data.createField(mac_pdu_len_i_info,mac_pdu_len_i_type));
				data.movePosition(1);
				NumPDU_list.add(data.createField(num_pdu_i_info, num_pdu_i_type));
				LogChId_list.add(data.createField(logical_ch_id_i_info,logical_ch_id_i_type));
			}
			
			// pad to a byte boundary after an odd number of PDU descriptors
			if (i % 2 != 0) {
				data.movePosition(4);
			}

			// The DRT sits after the descriptors only when DRTind is 1.
			if (((Integer) DRTind_field.getValue(int.class)).intValue() == 1) {
				FieldInfo DRT_info = FieldUtility.createInfo("DRT(/ms)", "int");
				IFieldType DRT_type = FieldUtility.createType(16, false);
				DRT_field = data.createField(DRT_info, DRT_type);
			}

			// When FI is set, a 16-bit HRNTI and an 8-bit RACH measurement come before the PDUs.
			if (((Integer) FI_field.getValue(int.class)).intValue() == 1) {
				FieldInfo HRNTI_info = FieldUtility.createInfo("HRNTI");
				IFieldType HRNTI_type = FieldUtility.createType(16, false);
				FieldInfo RACHmeas_info = FieldUtility.createInfo("RACH measurement");
				IFieldType RACHmeas_type = FieldUtility.createType(8,false);
				HRNTI_field = data.createField(HRNTI_info, HRNTI_type);
				RACHmeas_field = data.createField(RACHmeas_info, RACHmeas_type);
			}

			
			macPDU_list = new ArrayList<Field>();
			TotNoPDU_int = (Integer) TotNoPDU_field.getValue(int.class);
			// PDUs are grouped by descriptor: descriptor i yields NumPDU_i fields named
			// mac_PDU_i_j, each macPDULen_i bytes long (times 8 in bits) and clipped to the
			// remaining data. For example, length 42 with count 2 gives mac_PDU_1_1 and
			// mac_PDU_1_2, each 336 bits.
			for (i = 0; i < TotNoPDU_int; i++) {
				int NumPDU_i = (Integer) NumPDU_list.get(i).getValue(int.class);
					for (j = 0; j < NumPDU_i; j++) {
					FieldInfo mac_pdu_i_j_info = FieldUtility.createInfo("mac_PDU_"
							+ String.valueOf(i + 1) + "_" + String.valueOf(j + 1));
					int type_byte_lentgh = (Integer)MACpduLi_list.get(i).getValue(int.class);
					IFieldType mac_pdu_i_j_type = null; 
					if (type_byte_lentgh*8 > data.getRemainingLength()) {
						mac_pdu_i_j_type =  FieldUtility.createType(data.getRemainingLength(),false);
					} else {
						mac_pdu_i_j_type =  FieldUtility.createType(type_byte_lentgh*8,false);
					}
					macPDU_list.add(data.createField(mac_pdu_i_j_info,mac_pdu_i_j_type));
				}
			}
			if (data.getRemainingLength() > 16) {
				newIEpresent = 1;
				// byte N-3到byte N
				FieldInfo newIEfirst_info = FieldUtility.createInfo("newIEfirst", "int");
				IFieldType newIEfirst_type = FieldUtility.createType(8, false);
				newIEfirst_field = data.createField(newIEfirst_info,newIEfirst_type);
				newIEsecond_field = null;
				if (((Integer) newIEfirst_field.getValue(int.class)).intValue() >= 0X80) {
					FieldInfo newIEsecond_info = FieldUtility.createInfo(
							"newIEsecond", "int");
					IFieldType newIEsecond_type = FieldUtility.createType(8,
							false);
					newIEsecond_field = data.createField(newIEsecond_info,
							newIEsecond_type);
					if (((Integer) newIEsecond_field.getValue(int.class))
							.intValue() != 0x40) {
						newIEsecond_field = FieldUtility.createStringField(
								"newIEsecond",
								newIEsecond_field.getValue(int.class)
										+ " unknown newIEtype");
					}
				}
				// In this layout, bit 0 of the first flags byte adds 16-bit dedicated H-RNTI and
				// E-RNTI fields, where the FT 1 layout reads a DRT instead.
				if (((Integer) newIEfirst_field.getValue(int.class))
						.intValue() % 2 != 0) {
					//IE ID:01
					FieldInfo H_RNTI_info = FieldUtility.createInfo("dedH-RNTI");
					IFieldType H_RNTI_type = FieldUtility.createType(16, false);
					FieldInfo E_RNTI_info = FieldUtility.createInfo("E-RNTI");
					IFieldType E_RNTI_type = FieldUtility.createType(16, false);
					H_RNTI_field = data.createField(H_RNTI_info, H_RNTI_type);
					E_RNTI_field = data.createField(E_RNTI_info, E_RNTI_type);
				}
				
				// Bits 0x02 and 0x04 of the first flags byte share one 8-bit group: a 6-bit
				// physical layer category, a 1-bit EI and a spare bit. Whichever of the first two
				// is absent is skipped by its width, so the group always consumes 8 bits. For
				// example, 0x04 alone skips 6 bits, reads EI, then skips 1.
				byte[] IE=newIEfirst_field.getBytes();
				if((IE[0]& 0x02) != 0 || (IE[0] & 0x04)!=0)
				{
					//IE ID:02
					if((IE[0]& 0x02) != 0){
						FieldInfo physcialcat_info= FieldUtility.createInfo("physcialLayerCategory");
						IFieldType physcialcat_type=FieldUtility.createType(6, false);
						physcialcat_field = data.createField(physcialcat_info,physcialcat_type);
					}else{
						data.movePosition(6);
					}
						
					//IE ID:03
					if((IE[0] & 0x04)!=0){
						FieldInfo EI_info=FieldUtility.createInfo("EI","string");
						IFieldType EI_type= FieldUtility.createType(1,false);
						EI_type.setDecoder(new EIDecoder());
						EI_field=data.createField(EI_info,EI_type);
					}else{
						data.movePosition(1);
					}
						
					data.movePosition(1);
				}
				
				// PQ comes last in the block, after any RNTI pair and category group.
				if (newIEsecond_field != null) {
					FieldInfo PQ_info = FieldUtility.createInfo("PQ", "string");
					IFieldType PQ_type = FieldUtility.createType(8, false);
					PQ_type.setDecoder(new PQDecoder());
					PQ_field = data.createField(PQ_info, PQ_type);
				}		
			}
		}

		// FT 1 children are attached in the order Flush, userBufferSize, then MACdPduLength, which
		// differs from the wire order. The DRT is attached only inside the new-IE block.
		if (FrameType.equals("FT 1")) {
			field.addChild(frameSeqNr_field);
			field.addChild(CmCHPI_field);
			field.addChild(Flush_field);
			field.addChild(userBufferSize_field);
			field.addChild(MACdPduLength_field);
			// The list size is used here because the reading loop may have stopped before numOfPdu
			// entries.
			for (i = 0; i < macPDU_list.size(); i++) {
				field.addChild(macPDU_list.get(i));
			}
			if (newIEpresent != 0) {
				field.addChild(newIEfirst_field);
				if (newIEsecond_field != null) {
					field.addChild(newIEsecond_field);
				}
				if (DRT_field != null) {
					field.addChild(DRT_field);
				}
			}
			if (PQ_field != null) {
				field.addChild(PQ_field);
			}
		} else {
			// FT 2 children follow wire order up to the descriptors; eDRX_IND, TS0_IND, MI and
			// CPC_Recov are read but not attached.
			field.addChild(frameSeqNr_field);
			field.addChild(CmCHPI_field);
			field.addChild(TotNoPDU_field);
			field.addChild(Flush_field);
			field.addChild(fsn_drt_field);
			field.addChild(DRTind_field);
			field.addChild(FI_field);
			field.addChild(userBufferSize_field);
			// Uses the same TotNoPDU value as the descriptor loop, so each list has exactly that
			// many entries here.
			for (i = 0; i < (Integer) TotNoPDU_field.getValue(int.class)
					;i++) {
				field.addChild(MACpduLi_list.get(i));
				field.addChild(NumPDU_list.get(i));
				field.addChild(LogChId_list.get(i));
			}
			// DRT_field and the HRNTI pair are attached under the same flags that caused them to
			// be read, so they are non-null at this point.
			if (((Integer) DRTind_field.getValue(int.class)).intValue() == 1) {
				field.addChild(DRT_field);
			}
			if (((Integer) FI_field.getValue(int.class)).intValue() == 1) {
				field.addChild(HRNTI_field);
				field.addChild(RACHmeas_field);
			}
			// Built once per frame. Integer.valueOf needs w_noMacBits to hold a decimal integer;
			// otherwise it throws NumberFormatException.
			IDissector dissector = new IubMacDissector(rabIndex, "HS-DSCH",
					bitRate, Integer.valueOf(noMacBits));
			
			// Each MAC PDU is attached and then handed to IubMacDissector through a new data view
			// built from that field, with this root as the parent.
			for (i = 0; i < macPDU_list.size(); i++) {
				field.addChild(macPDU_list.get(i));
				dissector.dissect(layer, field, context,
					data.create(macPDU_list.get(i)));
			}
			if (newIEpresent != 0) {
				field.addChild(newIEfirst_field);
				if (newIEsecond_field != null) {
					field.addChild(newIEsecond_field);
				}
			}
			// E-RNTI was read together with dedH-RNTI, so checking one covers both.
			if(H_RNTI_field != null){
				field.addChild(H_RNTI_field);
				field.addChild(E_RNTI_field);
			}
			if(physcialcat_field != null){
				field.addChild(physcialcat_field);
			}
			if(EI_field != null){
				field.addChild(EI_field);
			}
			if (PQ_field != null) {
				field.addChild(PQ_field);
			}
		}
		// Returns the populated root; the cursor in data has moved past everything read, including
		// skipped spare bits.
		return field;
	}
}
