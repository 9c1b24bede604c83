/*
 * Decodes a RIM acknowledgement container into a rimContainer field tree. dissect reads the outer
 * TLV element with CONTAINER_DISSECTOR and derives from it the data the inner elements come from.
 * dissectInternal then reads the application identity, sequence number and protocol version number
 * from that derived data, in that order. When applicationID holds 4, it also reads a SON transfer
 * application identity element.
 */
package com.ericsson.jango.protocol.lte.rim.ack;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.RimApplicationIdDecoder;

public class RimContainerAck extends AbstractDissector {
    private static final String FIELD_APPLICATION_ID = "applicationID";

    private static final FieldInfo RIM_CONTAINER = FieldUtility.createInfo("rimContainer");

    /**
     * Reads the outer container element; every inner element below is read from data derived from
     * this element's field, not from the caller's data.
     */
    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("RimContainerRequest"), 8, 90, 8, 127);

    private static final TLVDissector APPLICATION_IDENTITY_DISSECTOR = new TLVDissector(FieldUtility.createInfo("applicationID", "string"), 8, 75, 8, 127);

    private static final TLVDissector SEQUENCE_NUMBER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("sequenceNumber", "int"), 8, 76, 8, 127);

    private static final TLVDissector PROTOCOL_VERSION_NUMBER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("protocolVersionNumber", "int"), 8, 85, 8, 127);

    private static final TLVDissector SON_TRANSFER_APPLICATION_IDENTITY = new TLVDissector(FieldUtility.createInfo("sonTransferApplicationID"), 8, 132, 8, 127);

    static {
        // Attaches RimApplicationIdDecoder to the applicationID element, which maps 4 to
        // SONTransfer, the value dissectInternal tests.
        APPLICATION_IDENTITY_DISSECTOR.setDecoder(new RimApplicationIdDecoder());
    }

    /**
     * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        // From here on, reads use containerData, built from the outer field, rather than the
        // caller's data.
        final IDataInfo containerData = data.create(field);
        return dissectInternal(layer, parent, context, containerData);
    }

    /**
     * The dissect calls share containerData, so swapping any two of them changes which bytes each
     * element is read from.
     */
    private Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo containerData) {
        final Field container = createRootField(containerData, RIM_CONTAINER);
        container.addChild(APPLICATION_IDENTITY_DISSECTOR.dissect(layer, container, context, containerData));
        container.addChild(SEQUENCE_NUMBER_DISSECTOR.dissect(layer, container, context, containerData));
        container.addChild(PROTOCOL_VERSION_NUMBER_DISSECTOR.dissect(layer, container, context, containerData));

        // application identity 4 = SON Transfer
        if (container.getField(FIELD_APPLICATION_ID).getValue(Integer.TYPE) == 4) {
            // This test works because applicationID was added to the container first; for any
            // other identity value nothing more is read.
            container.addChild(SON_TRANSFER_APPLICATION_IDENTITY.dissect(layer, parent, context, containerData));
        }

        return container;
    }
}
