package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/**
 * Decodes TBCD with the low nibble first, and hands every non-String request to the basic decoder.
 */
public class TbcdDecoder implements IDecoder {
	
	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	private final boolean skipFirstNibble;

	public TbcdDecoder() {
		this(false);
	}

	/**
	 * @param skipFirstNibble true when the low nibble of the first octet is no digit of this value
	 *                        (an MSIN after a 2-digit MNC starts in the high nibble)
	 */
	public TbcdDecoder(boolean skipFirstNibble) {
		this.skipFirstNibble = skipFirstNibble;
	}
	
	@Override
	public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
		if (dataType != String.class) {
			return BASIC_DECODER.decode(dataType, type, byteOrder, data);
		}
		StringBuilder result = new StringBuilder();
		boolean skip = skipFirstNibble;
		for (byte decimals : data) {
			int decimal1 = decimals & 0x0F;
			int decimal2 = (decimals >> 4) & 0x0F;
			// The first nibble above 9 ends the digits, for example a filler nibble of 0xF.
			if (skip) {
				skip = false;
			} else if (decimal1 > 9) {
				break;
			} else {
				result.append(decimal1);
			}
			if (decimal2 > 9) {
				break;
			}
			result.append(decimal2);
		}
		return dataType.cast(result.toString());
	}

}
