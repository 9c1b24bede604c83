/*
 * Directs the next payload to the "utraSiContainer" field's data when the layer contains that
 * field at any depth. Otherwise it returns the incoming data unchanged.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;

public class RimPayload implements IPayload {

    @Override
    public IDataInfo dissect(Layer layer, IDataInfo dataInfo) {

        Field field = layer.getFieldRecursive("utraSiContainer");
        if (field != null) {
            return new DataInfo(field);
        }
        return dataInfo;
    }

}
