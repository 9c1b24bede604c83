/*
 * Renders one or two octets as a quoted, comma-separated list of codec names when a String is
 * requested, and hands any other requested type to a shared BasicDecoder. In the first octet every
 * set bit adds one name, checked from the top bit down. A second octet, when present, adds up to
 * eight more names the same way, and then the trailing separator is trimmed.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

public class BitmapDecoder implements IDecoder {

	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	@Override
	public <T> T decode(Class<T> dataType, IFieldType type,
	                    ByteOrder byteOrder, byte[] data) {
		if (dataType == String.class) {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("\"");
			// data[0] is read with no length check, so an empty array throws
			// ArrayIndexOutOfBoundsException.
			int d8 = (data[0] & 0x80) >>> 7;
			int d7 = (data[0] & 0x40) >>> 6;
			int d6 = (data[0] & 0x20) >>> 5;
			int d5 = (data[0] & 0x10) >>> 4;
			int d4 = (data[0] & 0x08) >>> 3;
			int d3 = (data[0] & 0x04) >>> 2;
			int d2 = (data[0] & 0x02) >>> 1;
			int d1 = data[0] & 0x01;

			if (d8 == 1) {
				strBuilder.append("TDMA EFR, ");
			}

			if (d7 == 1) {
				strBuilder.append("UMTS AMR 2, ");
			}

			if (d6 == 1) {
				strBuilder.append("UMTS AMR, ");
			}

			if (d5 == 1) {
				strBuilder.append("HR AMR, ");
			}

			if (d4 == 1) {
				strBuilder.append("FR AMR, ");
			}

			if (d3 == 1) {
				strBuilder.append("GSM EFR, ");
			}

			if (d2 == 1) {
				strBuilder.append("GSM HR, ");
			}

			if (d1 == 1) {
				strBuilder.append("GSM FR, ");
			}

			// Only indexes 0 and 1 are examined; any further bytes do not affect the text.
			if (data.length > 1) {
				int d16 = (data[1] & 0x80) >>> 7;
				int d15 = (data[1] & 0x40) >>> 6;
				int d14 = (data[1] & 0x20) >>> 5;
				int d13 = (data[1] & 0x10) >>> 4;
				int d12 = (data[1] & 0x08) >>> 3;
				int d11 = (data[1] & 0x04) >>> 2;
				int d10 = (data[1] & 0x02) >>> 1;
				int d9 = data[1] & 0x01;

				if (d16 == 1) {
					strBuilder.append("reserved, ");
				}

				if (d15 == 1) {
					strBuilder.append("UMTS EVS, ");
				}

				if (d14 == 1) {
					strBuilder.append("OHR AMR-WB, ");
				}

				if (d13 == 1) {
					strBuilder.append("OFR AMR-WB, ");
				}

				if (d12 == 1) {
					strBuilder.append("OHR AMR, ");
				}

				if (d11 == 1) {
					strBuilder.append("UMTS AMR-WB, ");
				}

				if (d10 == 1) {
					strBuilder.append("FR AMR-WB, ");
				}

				if (d9 == 1) {
					strBuilder.append("PDC EFR");
				}
			}

			// For example, data {0x05} sets only d3 and d1, which gives GSM EFR, GSM FR, and the
			// final ", " is cut here. With no bits set, the result is just two quote marks.
			if (strBuilder.toString().endsWith(", ")) {
				strBuilder.replace(strBuilder.length() - 2, strBuilder.length(),
				                   "");
			}

			strBuilder.append("\"");

			return (T) strBuilder.toString();
		} else {
			return BASIC_DECODER.decode(dataType, type, byteOrder, data);
		}
	}

}
