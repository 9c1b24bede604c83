/*
 * Decodes a SON transfer application container whose reporting cell is identified in one of
 * several forms picked by a RAT discriminator. dissect creates the root without the base cell
 * identifier, skips four bits and reads the 4-bit discriminator. It then reads the matching kind
 * of cell identifier and puts all remaining data into a responseContainer field.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.EutranCgi;
import com.ericsson.jango.protocol.lte.common.SourceCellIdentifier;
import com.ericsson.jango.protocol.lte.rim.RatDecoder;

public class ApplicationContainerSonTransfer extends ApplicationContainerBase {
    private static final FieldInfo RAT_DISCRIMINATOR_INFO = FieldUtility.createInfo("ratDiscriminator", "string");
    /**
     * Four bits wide; RatDecoder is attached in the static block so the discriminator shows a
     * decoded name.
     */
    private static final IFieldType RAT_DISCRIMINATOR_TYPE = FieldUtility.createType(4L, false);

    private static final IDissector SOURCE_CELL_IDENTIFIER_DISSECTOR = new SourceCellIdentifier();

    private static final IDissector EUTRAN_CGI_DISSECTOR = new EutranCgi();

    private static final FieldInfo RESPONSE_CONTAINER = FieldUtility.createInfo("responseContainer");

    static {
        RAT_DISCRIMINATOR_TYPE.setDecoder(new RatDecoder());
    }

    /**
     * @see com.ericsson.jango.protocol.lte.rim.message.ApplicationContainerBase#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // createAppContainer is used instead of super.dissect because the base dissect would read
        // a cell identifier at once, before the skipped bits and the discriminator.
        final Field appContainer = super.createAppContainer(data);
        // skip the 4 bits preceding the RAT discriminator
        data.movePosition(4L);
        final Field discriminator = data.createField(RAT_DISCRIMINATOR_INFO, RAT_DISCRIMINATOR_TYPE);

        appContainer.addChild(discriminator);
        // For example, 0 reads the base CellIdentifier, 1 a SourceCellIdentifier and 2 an
        // EutranCgi. Any other value reads no identifier, so the response container starts right
        // after the discriminator.
        switch ((Integer) discriminator.getValue(Integer.TYPE)) {
        case 0:
            addCellIdentifier(layer, parent, context, data, appContainer);
            break;
        case 1:
            appContainer.addChild(SOURCE_CELL_IDENTIFIER_DISSECTOR.dissect(layer, parent, context, data));
            break;
        case 2:
            appContainer.addChild(EUTRAN_CGI_DISSECTOR.dissect(layer, parent, context, data));
            break;
        default:
            break;
        }

        // Sized after the chosen branch has consumed its identifier, so its length depends on
        // which identifier was read.
        appContainer.addChild(data.createField(RESPONSE_CONTAINER, FieldUtility.createType(data.getRemainingLength(), false)));
        return appContainer;
    }
}
