package com.ericsson.jango.core.stack;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Decides whether a registered layer factory takes the data. The first matching sibling wins, so
 * siblings are tried in registration order.
 */
public interface ISelector {

	/**
	 * Selector will be given a Layer instance on which a layer has been created. Using
	 * a Layer is not mandatory. The layer and the msg can be used to determine if a this
	 * selector should select some content from the buffer.
	 * 
	 * @param layer
	 * @param msg
	 * @param buffer
	 * @return boolean
	 */
	public boolean isMatch(Layer layer, MessageContext msg, IDataInfo buffer);
}
