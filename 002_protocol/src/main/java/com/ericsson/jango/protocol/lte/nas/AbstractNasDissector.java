/*
 * Base for NAS dissectors that can first unwrap their value through an optional inner dissector.
 * The subclass's dissectInternal then runs on the result. dissect picks the data source, and
 * dissectInternal builds the fields.
 */
package com.ericsson.jango.protocol.lte.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public abstract class AbstractNasDissector extends AbstractDissector {

    /**
     * Null when made with the no-argument constructor. In that case dissect hands the incoming
     * data straight to dissectInternal.
     */
    private final IDissector dissector;

    public AbstractNasDissector() {
        this.dissector = null;
    }

    public AbstractNasDissector(IDissector dissector) {
        this.dissector = dissector;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        IDataInfo valueDataInfo;

        if (dissector == null) {
            valueDataInfo = data;
        } else {
            Field valueField = dissector.dissect(layer, parent, context, data);
            // If the inner dissector yields nothing, the whole dissect returns null and
            // dissectInternal is never called.
            if (valueField == null) {
                return null;
            }
            // The field produced by the inner dissector is turned into fresh data, so
            // dissectInternal reads only that value.
            valueDataInfo = data.create(valueField);
        }

        return dissectInternal(layer, parent, context, valueDataInfo);
    }

    protected abstract Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data);
}
