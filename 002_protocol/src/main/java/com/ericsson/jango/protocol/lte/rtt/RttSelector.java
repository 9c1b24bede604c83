/*
 * Treats data as RTT only when it is longer than 500 bytes and has fixed marker values at two
 * offsets.
 */
package com.ericsson.jango.protocol.lte.rtt;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class RttSelector implements ISelector {

	@Override
	public boolean isMatch(Layer parentLayer, MessageContext context, IDataInfo data) {
		// only packets larger than 500 bytes with marker bytes at offsets 0 and 120
		if (data.getByteLength() > 500) {
			long offset = data.getOffset();
			// Offsets are relative to the data's own start offset: the first byte must be -1 and
			// the byte at 120 must be 63.
			return (-1 == data.getByte(offset + 0) && 63 == data.getByte(offset + 120));
		}
		return false;
	}

}
