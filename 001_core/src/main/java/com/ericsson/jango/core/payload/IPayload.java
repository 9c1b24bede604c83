package com.ericsson.jango.core.payload;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;

/**
 * Interface for a single layer of a message containing information of
 * a "lower" layer.
 * <p>
 * An example is a single UDP message containing a variable length block
 * of data (layer ends before payload).
 */
public interface IPayload {

	/**
	 * This method will be called to indicate that all data for the current layer has been
	 * processed through the registered dissectors and thus the payload
	 * can be processed.
	 * <p>
	 * This is also the case when the upper layer’s content has reached its end,
	 * but the connection continues e.g. in the case of HTTPS.
	 *
	 * @param stack The current layer stack.
	 * @param dissectedDataInfo The resulting information after dissection for this layer.
	 * @return a new information object for the payload message or the original information.
	 */
	IDataInfo dissect(Layer stack, IDataInfo dissectedDataInfo);
}
