/*
 * Renders an MCC field as text: the raw bytes become an integer and are looked up in
 * MobileCountryCode. Any requested type other than String goes to a shared BasicDecoder instead.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.protocol.lte.common.plmnid.MobileCountryCode;

import java.nio.ByteOrder;

public class MccDecoder implements IDecoder {

	private static final IDecoder BASIC_DECODER = new BasicDecoder();
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T decode(Class<T> type, IFieldType fieldType, ByteOrder bo, byte[] rawData) {
		// Only String requests get the country lookup; numeric views keep basic decoding.
		if (type != String.class) {
			return BASIC_DECODER.decode(type, fieldType, bo, rawData);
		}
		
		int mcc = Convert.toInt(rawData);
		MobileCountryCode mobileCountryCode = MobileCountryCode.getMcc(mcc);
		
		// An unknown code falls back to the bare number; a known one gives "name (code)".
		if (mobileCountryCode == null) {
			return (T) String.valueOf(mcc);
		}

		StringBuilder sb = new StringBuilder(mobileCountryCode.getName());
		sb.append(" (");
		sb.append(mcc);
		sb.append(")");
		
		return (T) sb.toString();
	}

}
