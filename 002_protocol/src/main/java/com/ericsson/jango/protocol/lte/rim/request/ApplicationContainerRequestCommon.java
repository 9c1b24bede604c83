/*
 * Decodes the application container of a RIM request whose application ID is not 5. It reads the
 * container TLV and builds a data view from that TLV's field. It then chooses the cell identifier
 * layout from the routing address discriminator that has already been decoded under the parent's
 * destinationCell. The result is an applicationContainer field with at most one identifier child,
 * or with none when the discriminator is unknown.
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
import com.ericsson.jango.protocol.lte.common.CellIdentifier;
import com.ericsson.jango.protocol.lte.common.EutranCgi;
import com.ericsson.jango.protocol.lte.common.SourceCellIdentifier;

/**
 * Dissector for ApplicationContainer for SON transfer application identity not
 * set to 5 (utra)
 *
 */
public class ApplicationContainerRequestCommon extends AbstractDissector {

    /**
     * Built with the same arguments as the UTRA SI variant, so both request containers read their
     * outer TLV the same way.
     */
    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("ApplicationContainer"), 8, 0x4D, 8, 127);

    private static final IDissector CELL_IDENTIFIER_DISSECTOR = new CellIdentifier();

    private static final IDissector SOURCE_CELL_IDENTIFIER_DISSECTOR = new SourceCellIdentifier();

    private static final IDissector EUTRAN_CGI_DISSECTOR = new EutranCgi();

    private static final FieldInfo APP_CONTAINER = FieldUtility
            .createInfo("applicationContainer");

    @Override
    public com.ericsson.jango.core.message.Field dissect(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {
        // The TLV must be read first, because containerData is built from the resulting field and
        // every identifier below is read from containerData instead of data.
        Field field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        IDataInfo containerData = data.create(field);
        return dissectInternal(layer, parent, context, containerData);
    }

    private com.ericsson.jango.core.message.Field dissectInternal(
            Layer layer, com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo containerData) {
        com.ericsson.jango.core.message.Field appContainer = createRootField(
                containerData, APP_CONTAINER);
        com.ericsson.jango.core.message.Field destinationCell = parent
                .getField("destinationCell");

        // Precondition: parent already holds destinationCell with a routingAddressDiscriminator
        // child. Example: a discriminator of 2 selects EutranCgi, while a value of 3 falls to
        // default and the container is returned with no child.
        switch ((Integer) destinationCell.getField(
                "routingAddressDiscriminator").getValue(int.class)) {
        case 0:
            // The identifier dissectors receive the outer parent rather than appContainer, and
            // their result is then attached under appContainer.
            appContainer.addChild(CELL_IDENTIFIER_DISSECTOR.dissect(layer,
                    parent, context, containerData));
            break;
        case 1:
            appContainer.addChild(SOURCE_CELL_IDENTIFIER_DISSECTOR.dissect(
                    layer, parent, context, containerData));
            break;
        case 2:
            appContainer.addChild(EUTRAN_CGI_DISSECTOR.dissect(layer, parent,
                    context, containerData));
            break;
        default:
            break;
        }
        return appContainer;
    }
}
