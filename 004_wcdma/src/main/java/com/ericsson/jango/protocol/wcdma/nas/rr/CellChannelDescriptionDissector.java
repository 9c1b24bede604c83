/*
 * Decodes a 128-bit Cell Channel Description value into child fields whose layout depends on a
 * 5-bit format ID built from the first octet. dissectInternal checks the length, reads the first
 * octet without consuming it, and puts the format ID in a separate one-byte buffer so it shows as
 * its own decoded field. It then branches to a bit-map layout or to an origin-ARFCN-plus-W-list
 * layout. Each branch moves the position by 128 bits in total.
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

/**
 * This class is the decoder(parser) of Cell Channel Description.
 * 
 */
public class CellChannelDescriptionDissector extends AbstractNasDissector {
	/**
	 * Root field info, named by the constructor argument or "cellChannelDescription" by default.
	 */
	private final FieldInfo name_info;
	private static final FieldInfo FORMAT_ID_INFO = FieldUtility.createInfo("formatID", "string");
	private static final FieldInfo CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO = FieldUtility
			.createInfo("cellAbsoluteRFChannelNumber", "binary/objective");
	private static final FieldInfo F0_INFO = FieldUtility.createInfo("frequency0Indicator", "string");
	private static final FieldInfo ORIGIN_ARFCN_INFO = FieldUtility.createInfo("originARFCN", "int");
	/**
	 * 10-bit unsigned type shared by the format 20 to 23 branches for the origin ARFCN.
	 */
	private static final IFieldType ORIGIN_ARFCN_TYPE = FieldUtility.createType(10, false);

	public CellChannelDescriptionDissector() {
		name_info = FieldUtility.createInfo("cellChannelDescription");
	}

	
	public CellChannelDescriptionDissector(String name) {
		
		name_info = FieldUtility.createInfo(name);
	}

	
	public CellChannelDescriptionDissector(String name, int iei) {
		// 136 bits is the 8-bit IEI plus the 128-bit value that dissectInternal requires.
		super(new TVDissector(FieldUtility.createInfo(name), 136, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		// A shorter buffer cannot hold any of the layouts below, so nothing is decoded and null is
		// returned.
		if (data.getRemainingLength() < 128)
			return null;
		Field CC = createRootField(data, name_info);

		// the format ID is built from bits 8,7 and 4,3,2 of the first octet
		byte[] tmp_byte = new byte[1];
		// Reads the whole first octet at the current position; only the movePosition call below
		// advances past it.
		data.get(tmp_byte, data.getCurrentPosition(), 8);
		// Example: first octet 0x8C gives (0x80 >>> 3) = 16 and (0x0C >>> 1) = 6, so format is 22.
		int format = ((tmp_byte[0] & 0xc0) >>> 3);
		format |= ((tmp_byte[0] & 0x0e) >>> 1);
		// Moves past bits 8 to 5; bits 4 to 1 stay unread and each branch skips or reads them
		// itself.
		data.movePosition(4);
		// The buffer is reused for the 5-bit format value, so the formatID field does not consume
		// the main data.
		tmp_byte[0] = (byte) (format & 0xff);

		DataInfo formatId_data = new DataInfo(tmp_byte);
		IFieldType formatId_type = FieldUtility.createType(8, false);
		  formatId_type.setDecoder(new FormatIDInCCDDecoder());
		CC.addChild((formatId_data.createField(FORMAT_ID_INFO, formatId_type)));

		// Formats 0 to 7 have bits 8 and 7 clear; the remaining 124 bits become one bit-map field,
		// 4 + 124 = 128.
		if (format < 8) {
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(124, false);
			CC.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, CA_RF_CHANNEL_NUMBER_type));
		} else if ((format >= 16) && (format < 20)) {
			data.movePosition(1);
			IFieldType F0_type = FieldUtility.createType(1, false);
			F0_type.setDecoder(new F0InCCDDecoder());
			CC.addChild(data.createField(F0_INFO, F0_type));

			// The width drops by one each time the index doubles: W1 is 10 bits, W2 and W3 are 9,
			// W4 to W7 are 8, W8 to W15 are 7, and W16 is 6.
			for (int i = 1; i <= 16; i++) {
				int bit_num;
				if (i == 1)
					bit_num = 10;
				else if ((i == 2) || (i == 3))
					bit_num = 9;
				else if ((i >= 4) && (i <= 7))
					bit_num = 8;
				else if ((i >= 8) && (i <= 15))
					bit_num = 7;
				else
					bit_num = 6;
				FieldInfo w_info = FieldUtility.createInfo("W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				CC.addChild(data.createField(w_info, w_type));
			}
		} else if (format == 20) {
			// Skipping 3 more bits leaves 7 consumed, so the 10-bit origin ARFCN starts at bit 1
			// of the first octet.
			data.movePosition(3);
			CC.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			// W1 at 9 bits down to W16 and W17 at 5 bits sum to 111, so 7 + 10 + 111 = 128.
			for (int i = 1; i <= 17; i++) {
				int bit_num;
				if (i == 1)
					bit_num = 9;
				else if ((i == 2) || (i == 3))
					bit_num = 8;
				else if ((i >= 4) && (i <= 7))
					bit_num = 7;
				else if ((i >= 8) && (i <= 15))
					bit_num = 6;
				else
					bit_num = 5;
				FieldInfo w_info = FieldUtility.createInfo("W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				CC.addChild(data.createField(w_info, w_type));
			}
		} else if (format == 21) {
			data.movePosition(3);
			CC.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			// The 21 W fields, from 8 bits down to 4, sum to 110 bits.
			for (int i = 1; i <= 21; i++) {
				int bit_num;
				if (i == 1)
					bit_num = 8;
				else if ((i == 2) || (i == 3))
					bit_num = 7;
				else if ((i >= 4) && (i <= 7))
					bit_num = 6;
				else if ((i >= 8) && (i <= 15))
					bit_num = 5;
				else
					bit_num = 4;
				FieldInfo w_info = FieldUtility.createInfo("W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				CC.addChild(data.createField(w_info, w_type));
			}
			// Consumes the last bit so the total is 7 + 10 + 110 + 1 = 128.
			data.movePosition(1);
		} else if (format == 22) {
			data.movePosition(3);
			CC.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			// The 28 W fields, from 7 bits down to 3, also sum to 110 bits and are followed by the
			// same one-bit skip.
			for (int i = 1; i <= 28; i++) {
				int bit_num;
				if (i == 1)
					bit_num = 7;
				else if ((i == 2) || (i == 3))
					bit_num = 6;
				else if ((i >= 4) && (i <= 7))
					bit_num = 5;
				else if ((i >= 8) && (i <= 15))
					bit_num = 4;
				else
					bit_num = 3;
				FieldInfo w_info = FieldUtility.createInfo("W" + String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				CC.addChild(data.createField(w_info, w_type));
			}
			data.movePosition(1);
		} else if (format == 23) {
			data.movePosition(3);
			CC.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			// After the origin ARFCN, the last 111 bits form one bit-map field: 7 + 10 + 111 =
			// 128.
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(111, false);
			CC.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, CA_RF_CHANNEL_NUMBER_type));
		} else {
			// we move position for all reserved format:124.
			data.movePosition(124);
		}
		// Formats 8 to 15 and 24 to 31 take the else branch, so for them the root holds only the
		// formatID child.
		return CC;
	}
}
