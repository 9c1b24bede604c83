package com.ericsson.jango.core.payload;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

import java.util.List;

/**
 * Interface for a single layer of a message containing information of
 * multiple layers below.
 * <p>
 * An example is a single UDP message containing several variable length blocks
 * of data (layer ends before payload).
 */
public interface IMultiPayload {

    /**
     * This method will be called to indicate that all data for the current layer has been
     * processed through the registered dissectors and thus the multi-layer payload
     * can be processed.
     *
     * @param stack The current layer stack.
     * @param context The context in which the payload should be processed.
     * @param layerDataInfo The resulting information after dissection for this layer.
     * @return a list of layers released from the message layer stack.
     * a new information object for each such message.
     */
    List<IDataInfo> process(Layer stack, MessageContext context, IDataInfo layerDataInfo);
}
