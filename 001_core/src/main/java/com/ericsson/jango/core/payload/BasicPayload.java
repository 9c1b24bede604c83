/*
 * Payload handler that passes each layer's dissected information through unchanged as the payload
 * result.
 */
package com.ericsson.jango.core.payload;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;

/**
 * Basic implementation of a payload.
 */
public class BasicPayload implements IPayload {

    @Override
    public IDataInfo dissect(Layer layer, IDataInfo layerDataInfo) {
         return layerDataInfo;
    }
}
