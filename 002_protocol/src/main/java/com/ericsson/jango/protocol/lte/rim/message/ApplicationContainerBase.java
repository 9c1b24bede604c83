/*
 * Decodes the base form of a RIM application container: an applicationContainer root field holding
 * a cell identifier read by CellIdentifier. Because dissect is split into createAppContainer and
 * addCellIdentifier, subclasses can build the root alone and add an identifier later or not at
 * all. The SON transfer container reads a discriminator before its identifier. The UTRA SI
 * container uses a source cell identifier in its place.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.CellIdentifier;

public class ApplicationContainerBase extends AbstractDissector {
    private static final FieldInfo APP_CONTAINER = FieldUtility.createInfo("applicationContainer");
    private static final IDissector CELL_IDENTIFIER_DISSECTOR = new CellIdentifier();

    /**
     * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext,
     *      com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field appContainer = createAppContainer(data);
        addCellIdentifier(layer, parent, context, data, appContainer);
        return appContainer;
    }

    /**
     * Builds only the root field and consumes nothing else, so subclasses that must not read a
     * cell identifier first call this instead of dissect.
     */
    protected Field createAppContainer(final IDataInfo data) {
        return createRootField(data, APP_CONTAINER);
    }

    /**
     * Reads the identifier at the current data position, so callers must already have consumed any
     * bits that come before it.
     */
    protected void addCellIdentifier(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data, final Field appContainer) {
        appContainer.addChild(CELL_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data));
    }
}
