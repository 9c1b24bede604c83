/*
 * Passes measurement record dissection to a dissector that DissectorBuilder creates from this
 * class and the "record/measurement.cfg.xml" configuration, and returns its result unchanged.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class MeasurementDissector extends AbstractDissector {

    private final IDissector measurementHeaderDissector;

    public MeasurementDissector() {
        // Created once per instance and reused on every dissect call.
        measurementHeaderDissector =
                DissectorBuilder.createDissector(MeasurementDissector.class, "record/measurement.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = null;
        field = measurementHeaderDissector.dissect(layer, parent, context, data);
        return field;
    }
}
