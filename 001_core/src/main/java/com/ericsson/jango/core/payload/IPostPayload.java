package com.ericsson.jango.core.payload;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;

/**
 * Interface for a single layer of a message containing information about
 * an event after the upper layer. (lower than a layer cannot be used as data
 * has already been passed to the layer above).
 * <p>
 * An example is a single TCP message, where the connection is closed and
 * the layer above might want to be notifed.
 */
public interface IPostPayload {

    /**
     * This method will be called to indicate that all data for the current layer has been
     * processed through the registered dissectors and thus layers above can
     * be notified of any events.
     * <p>
     * This is also the case when the upper layer has reached its end,
     * e.g. in the case of HTTPS.
     *
     * @param stack The current layer stack.
     * @param layerDataInfo The resulting information after dissection for this layer.
     */
	void postPayload(Layer stack, IDataInfo layerDataInfo);
}
