/*
 * Turns one semi-octet byte into two decimal digits, low nibble first, when a String is requested.
 * Any other target class is handed to BasicDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

class SemiOctDecoder implements IDecoder 
{
	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	@Override
	public <T> T decode(Class<T> clazz, IFieldType type,ByteOrder order, byte[] value) 
	{
		if (clazz == String.class) 
		{
			final StringBuilder strBuilder = new StringBuilder();
			// Only value[0] is read; for example, 0x21 gives "12".
			final int digit1 = value[0] & 0x0F;
			final int digit2 = (value[0] & 0xF0) >>> 4;
			strBuilder.append(digit1);
			strBuilder.append(digit2);	
			return (T) strBuilder.toString();
		}
		return BASIC_DECODER.decode(clazz, type, order, value);
		
	}
}
