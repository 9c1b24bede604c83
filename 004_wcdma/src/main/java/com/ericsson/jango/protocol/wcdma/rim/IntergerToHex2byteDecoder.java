/*
 * Turns an integer into its decimal text followed by a four-digit uppercase hex form in
 * parentheses, so 300 becomes "300(0x012C)".
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class IntergerToHex2byteDecoder extends ValueCalculateDecoder {
	public IntergerToHex2byteDecoder(Integer value) {
		String decodedValue = Integer.toString(value) + "(" + String.format("0x%04X", (Integer) value) + ")";
		this.setValue(decodedValue);
	}
}
