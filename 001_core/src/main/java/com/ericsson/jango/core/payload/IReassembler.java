package com.ericsson.jango.core.payload;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Interface for handling reassembly of msessages.
 */
public interface IReassembler {

	/**
	 * Process a message into a reassembler.
	 *
	 * @param stack The current layer stack.
	 * @param context The message context.
	 * @param dataInfo The resulting information after dissection for this layer.
	 * @return a new information object for the collected message or the original information.
	 */
	public IDataInfo process(Layer stack, MessageContext context, IDataInfo dataInfo);

	/**
	 * Terminate reassembling of message.
	 *
	 * @param context The message context.
	 */
	public void terminate(MessageContext context);
}
