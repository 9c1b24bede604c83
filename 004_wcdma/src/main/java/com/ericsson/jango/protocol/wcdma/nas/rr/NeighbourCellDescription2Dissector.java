/*
 * Decodes a 128-bit neighbour cell description value, 136 bits with its 8-bit tag when built with
 * an iei. It first peeks at the opening octet to compute a 4-bit format ID. It then reads the
 * multiband reporting and BA_IND fields and adds a separate formatID child. The format picks the
 * channel layout: a 124-bit bitmap, an F0 flag with 16 W values, an origin ARFCN with 17, 21 or 28
 * W values, or an origin ARFCN with a 111-bit bitmap. Each of these layouts adds up to exactly 128
 * bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class NeighbourCellDescription2Dissector extends AbstractNasDissector {

	private final FieldInfo name_info;

	public NeighbourCellDescription2Dissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
	} // NeighbourCellDescription2Dissector(String)

	public NeighbourCellDescription2Dissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 136, iei, 8));
		this.name_info = FieldUtility.createInfo(name);
	} // NeighbourCellDescription2Dissector(String, int)

	private static final FieldInfo MULTIBAND_REPORTING_INFO = FieldUtility
			.createInfo("multibandReporting", "int");
	private static final IFieldType MULTIBAND_REPORTING_TYPE = FieldUtility
			.createType(2, false);
	private static final FieldInfo BA_IND_INFO = FieldUtility.createInfo(
			"BA_IND", "string");
	private static final FieldInfo FORMAT_ID_INFO = FieldUtility.createInfo(
			"formatID", "string");
	private static final FieldInfo CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO = FieldUtility
			.createInfo("cellAbsoluteRFChannelNumber", "binary/objective");
	private static final FieldInfo F0_INFO = FieldUtility.createInfo(
			"frequency0Indicator", "string");
	private static final FieldInfo ORIGIN_ARFCN_INFO = FieldUtility
			.createInfo("originARFCN", "int");
	private static final IFieldType ORIGIN_ARFCN_TYPE = FieldUtility
			.createType(10, false);

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		// A value shorter than 128 bits returns null before any field is created.
		if (data.getRemainingLength() < 128)
			return null;

		Field NCD2 = createRootField(data, this.name_info);
		byte[] tmp_byte = new byte[1];

		/*
		 * peek the first octet: the format ID is built from its top bit
		 * followed by bits 4..2
		 */
		data.get(tmp_byte, data.getCurrentPosition(), 8);
		// For example, a first octet of 0x8A gives 0x80 >>> 4 = 8 and 0x0A >>> 1 = 5, so format =
		// 13; the result always lies between 0 and 15.
		int format = (tmp_byte[0] & 0x80) >>> 4;
		format |= (tmp_byte[0] & 0x0E) >>> 1;
		// Only the top bit is skipped, so two multiband bits and BA_IND are read next, leaving the
		// position at bit 4.
		data.movePosition(1);

		IFieldType BA_IND_type = FieldUtility.createType(1, false);
		BA_IND_type.setDecoder(new BAIndicatorInCCDDecoder());
		NCD2.addChild(data.createField(MULTIBAND_REPORTING_INFO, MULTIBAND_REPORTING_TYPE));
		NCD2.addChild(data.createField(BA_IND_INFO, BA_IND_type));
		
		// Putting the format into its own one-byte buffer lets it appear as an 8-bit formatID
		// field without moving the position in data.
		tmp_byte[0] = (byte)(format & 0xFF);
		DataInfo formatId_data = new DataInfo(tmp_byte);
		IFieldType formatId_type = FieldUtility.createType(8, false);
		formatId_type.setDecoder(new FormatIDInNCD2Decoder());
		NCD2.addChild(formatId_data.createField(FORMAT_ID_INFO, formatId_type));

		// For formats 0 to 7, the 124 bits after BA_IND are kept as one raw bitmap, and 4 + 124 =
		// 128.
		if (format < 8) // 0~7 format
		{
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(124, false);
			NCD2.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, 
					CA_RF_CHANNEL_NUMBER_type));
		} else if (format >= 8 && format < 12) // 8~11 format
		{
			// After this skip and F0, 6 bits are used, and the 16 W fields fill the remaining 122
			// (10 + 2*9 + 4*8 + 8*7 + 6).
			data.movePosition(1);

			//F0
			IFieldType F0_type = FieldUtility.createType(1, false);
			F0_type.setDecoder(new F0InCCDDecoder());
			NCD2.addChild(data.createField(F0_INFO, F0_type));

			//W(i)
			for (int i = 1; i <= 16; i++) {
				// The width drops by one bit at each power-of-two index: W1 gets 10 bits, W2 and
				// W3 get 9, W4 to W7 get 8, W8 to W15 get 7, and W16 gets 6.
				int bit_num = 0;
				if (i == 1)
					bit_num = 10;
				else if (i == 2 || i == 3)
					bit_num = 9;
				else if (i >= 4 && i <= 7)
					bit_num = 8;
				else if (i >= 8 && i <= 15)
					bit_num = 7;
				else
					bit_num = 6;
				FieldInfo w_info = FieldUtility.createInfo(
						"W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD2.addChild(data.createField(w_info, w_type));
			}
		} else if (format == 12) {
			// Three bits are skipped to reach bit 7, where the 10-bit origin ARFCN starts.
			data.movePosition(3);

			//originARFCN
			NCD2.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));

			// The 17 W fields, following the same halving pattern from 9 bits down to 5, total 111
			// bits, so 7 + 10 + 111 ends at 128.
			for (int i = 1; i <= 17; i++) {
				int bit_num = 0;
				if (i == 1)
					bit_num = 9;
				else if (i == 2 || i == 3)
					bit_num = 8;
				else if (i >= 4 && i <= 7)
					bit_num = 7;
				else if (i >= 8 && i <= 15)
					bit_num = 6;
				else
					bit_num = 5;
				FieldInfo w_info = FieldUtility.createInfo(
						"W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD2.addChild(data.createField(w_info, w_type));
			}
		} else if (format == 13) {
			data.movePosition(3);

			//originARFCN
			NCD2.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));

			// The 21 W fields total 110 bits (8 + 2*7 + 4*6 + 8*5 + 6*4), which leaves one bit for
			// the skip after the loop.
			for (int i = 1; i <= 21; i++) {
				int bit_num = 0;
				if (i == 1)
					bit_num = 8;
				else if (i == 2 || i == 3)
					bit_num = 7;
				else if (i >= 4 && i <= 7)
					bit_num = 6;
				else if (i >= 8 && i <= 15)
					bit_num = 5;
				else
					bit_num = 4;
				FieldInfo w_info = FieldUtility.createInfo(
						"W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD2.addChild(data.createField(w_info, w_type));
			}
			data.movePosition(1);
		} else if (format == 14) {
			data.movePosition(3);

			//originARFCN
			NCD2.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));

			// The 28 W fields total 110 bits (7 + 2*6 + 4*5 + 8*4 + 13*3), so one trailing bit is
			// again skipped after the loop.
			for (int i = 1; i <= 28; i++) {
				int bit_num = 0;
				if (i == 1)
					bit_num = 7;
				else if (i == 2 || i == 3)
					bit_num = 6;
				else if (i >= 4 && i <= 7)
					bit_num = 5;
				else if (i >= 8 && i <= 15)
					bit_num = 4;
				else
					bit_num = 3;
				FieldInfo w_info = FieldUtility.createInfo(
						"W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD2.addChild(data.createField(w_info, w_type));
			}
			data.movePosition(1);
		} else if (format == 15) // 15 format
		{
			data.movePosition(3);
			
			NCD2.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));

			// After 7 + 10 = 17 bits, the 111-bit bitmap runs exactly to the end of the 128-bit
			// value.
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(111, false);
			NCD2.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, 
					CA_RF_CHANNEL_NUMBER_type));
		} else
			data.movePosition(124);

		return NCD2;
	}
}
