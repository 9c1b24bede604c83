package com.ericsson.jango.protocol.lte.ziplog;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * This selector matches the Ziplog layer by the protocol entry of the message context.
 * 
 */
public class ZiplogSelector implements ISelector {

	/** The field name to be used to obtain the impacted protocol. */
	private static final String PROTOCOL = "protocol";

	@Override
	public boolean isMatch(Layer parentLayer, MessageContext context, IDataInfo data) {
		// Matches only when the message context names Ziplog as its protocol; layer content is not
		// inspected.
		return context.contains(PROTOCOL) && ZiplogProtocol.NAME.equals(context.get(PROTOCOL));
	}

}
