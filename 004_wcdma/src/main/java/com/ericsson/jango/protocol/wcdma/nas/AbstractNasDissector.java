/*
 * Base for NAS dissectors that may run a wrapped dissector first and then pass the result to the
 * subclass hook `dissectInternal`. With no wrapped dissector, the incoming data goes to the hook
 * unchanged. Otherwise the wrapped dissector's field is turned into a new data view with
 * `data.create`, and that view is what the hook reads.
 */
package com.ericsson.jango.protocol.wcdma.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Base for NAS dissectors. If a dissector is given, its resulting field is used
 * as the data passed on to {@link #dissectInternal}.
 */
public abstract class AbstractNasDissector extends AbstractDissector {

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
            // A null from the wrapped dissector ends dissection here with null, so
            // `dissectInternal` is never called for that data.
            if (valueField == null) {
                return null;
            }
            valueDataInfo = data.create(valueField);
        }
        return dissectInternal(layer, parent, context, valueDataInfo);
    }

    protected abstract Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data);
}
