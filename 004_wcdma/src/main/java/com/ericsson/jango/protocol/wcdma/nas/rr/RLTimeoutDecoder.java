/*
 * Decodes a radio link timeout byte, read unsigned, into seconds as a String: 4 × (value + 1), so
 * 0 gives "4" and 255 gives "1024".
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/*
 * RL Timeout,actual value (sec) = 4 * (0..255 dec +1)
 */
class RLTimeoutDecoder implements IDecoder
{
	@Override
	public <T> T decode(Class<T> data_type, IFieldType type,
			ByteOrder byte_order, byte[] data) {
		final int digit = data[0] & 0xFF;
		String sec = String.valueOf(4*(digit+1));
		return (T)sec;
	}
}
