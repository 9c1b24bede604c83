/*
 * Decodes a UTRA SI application container: a source cell identifier in place of the base cell
 * identifier, followed by a utraSiContainer field covering the rest of the data.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.SourceCellIdentifier;

public class ApplicationContainerUtraSi extends ApplicationContainerBase {

    private static final IDissector SOURCE_CELL_IDENTIFIER_DISSECTOR = new SourceCellIdentifier();
    private static final FieldInfo UTRA_SI_CONTAINER_INFO = FieldUtility.createInfo("utraSiContainer");

    /**
     * @see com.ericsson.jango.protocol.lte.rim.message.ApplicationContainerBase#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // Calls createAppContainer rather than super.dissect so that CellIdentifier is not read;
        // only the root field is reused from the base.
        final Field appContainer = super.createAppContainer(data);
        appContainer.addChild(SOURCE_CELL_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data));
        // Sized after the source cell identifier has been read, so it covers exactly the data that
        // follows it.
        appContainer.addChild(data.createField(UTRA_SI_CONTAINER_INFO, FieldUtility.createType(data.getRemainingLength(), false)));
        return appContainer;
    }
}
