/*
 * Decodes the application container of a RIM request whose application ID is 5. After reading the
 * container TLV, it decodes a single source cell identifier from that TLV's data and returns it
 * under an applicationContainer field. Unlike the common variant, it does not look at the routing
 * address discriminator.
 */
package com.ericsson.jango.protocol.lte.rim.request;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.SourceCellIdentifier;

/**
 * Dissector for ApplicationContainer for SON transfer application identity set
 * to 5
 *
 */
public class ApplicationContainerRequestUtraSi extends AbstractDissector {

    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("ApplicationContainer"), 8, 0x4D, 8, 127);

    private static final IDissector SOURCE_CELL_IDENTIFIER_DISSECTOR = new SourceCellIdentifier();

    private static final FieldInfo APP_CONTAINER = FieldUtility
            .createInfo("applicationContainer");

    @Override
    public com.ericsson.jango.core.message.Field dissect(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {
        // The TLV is read before containerData is built, so the identifier is read from the
        // container's data view and not from the bytes after it.
        Field field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        IDataInfo containerData = data.create(field);
        return dissectInternal(layer, parent, context, containerData);
    }

    private com.ericsson.jango.core.message.Field dissectInternal(
            Layer layer, com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo containerData) {
        com.ericsson.jango.core.message.Field appContainer = createRootField(
                containerData, APP_CONTAINER);
        // Exactly one child is added, and any data left in containerData after the source cell
        // identifier is not decoded here.
        appContainer.addChild(SOURCE_CELL_IDENTIFIER_DISSECTOR.dissect(layer,
                parent, context, containerData));
        return appContainer;
    }

}
