/*
 * Payload step for MAC, which returns the very data object it receives, with no slicing or
 * copying.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;

public class MacPayload implements IPayload {

    @Override
    public IDataInfo dissect(Layer layer, IDataInfo data) {
        // The payload is passed on unchanged.
        return data;
    }

}
