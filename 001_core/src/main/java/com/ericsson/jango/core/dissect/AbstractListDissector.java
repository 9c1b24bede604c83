/*
 * Dissects a head field with a dissector built from a configuration file for the concrete
 * subclass. It then runs each added dissector in insertion order against the same data, with the
 * head field as parent, and attaches every result as a child of the head field.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @see AbstractDissector Abstract class for defining a list of dissectors
 * which all are connected to the first dissector.
 */
public abstract class AbstractListDissector extends AbstractDissector {

    private final IDissector dissector;
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    protected AbstractListDissector(final String configFilename) {
        // getClass() yields the runtime subclass, so the configuration file is resolved for that
        // class. This runs in the constructor, before any addDissector call.
        dissector = DissectorBuilder.createDissector(getClass(), configFilename);
    }

    protected void addDissector(final IDissector dissector) {
        dissectors.add(dissector);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field field = dissector.dissect(layer, parent, context, data);
        for (final IDissector childDissector : dissectors) {
            final Field child = childDissector.dissect(layer, field, context, data);
            field.addChild(child);
        }
        return field;
    }
}
