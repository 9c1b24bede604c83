/*
 * Decodes a RIM error container into a rimContainer field tree. dissect reads the outer TLV
 * element and derives the data the inner elements come from. dissectInternal reads, in order, the
 * application identity, cause, protocol version number and PDU-in-error elements and adds each to
 * the container. When applicationID decodes from 4, it then reads a SON transfer application
 * identity element.
 */
package com.ericsson.jango.protocol.lte.rim.error;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.RimApplicationIdDecoder;

public class RimContainerError extends AbstractDissector {
    private static final String FIELD_APPLICATION_ID = "applicationID";

    private static final FieldInfo RIM_CONTAINER = FieldUtility.createInfo("rimContainer");

    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("RimContainerRequest"), 8, 91, 8, 127);

    /**
     * Built with FIELD_APPLICATION_ID, so the field it produces has the same name that
     * dissectInternal looks up later.
     */
    private static final TLVDissector APPLICATION_IDENTITY_DISSECTOR = new TLVDissector(FieldUtility.createInfo(FIELD_APPLICATION_ID, "string"), 8, 75, 8, 127);

    /**
     * cause and pduInError are created without a type string, unlike the int and string elements
     * beside them.
     */
    private static final TLVDissector CAUSE_DISSECTOR = new TLVDissector(FieldUtility.createInfo("cause"), 8, 7, 8, 127);

    private static final TLVDissector PROTOCOL_VERSION_NUMBER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("protocolVersionNumber", "int"), 8, 85, 8, 127);

    private static final TLVDissector PDU_IN_ERROR_DISSECTOR = new TLVDissector(FieldUtility.createInfo("pduInError"), 8, 21, 8, 127);

    private static final TLVDissector SON_TRANSFER_APPLICATION_IDENTITY = new TLVDissector(FieldUtility.createInfo("sonTransferApplicationID"), 8, 132, 8, 127);

    static {
        // Static initialisation attaches the decoder once, and every dissect call uses it.
        APPLICATION_IDENTITY_DISSECTOR.setDecoder(new RimApplicationIdDecoder());
    }

    /**
     * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field,
     *      com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        final IDataInfo containerData = data.create(field);
        return dissectInternal(layer, parent, context, containerData);
    }

    private Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo containerData) {
        // The four reads below share containerData and run one after another, so their order must
        // match the element order in the data.
        final Field container = createRootField(containerData, RIM_CONTAINER);
        container.addChild(APPLICATION_IDENTITY_DISSECTOR.dissect(layer, container, context, containerData));
        // cause and pduInError receive parent rather than container as their parent argument, but
        // each result is still added as a child of container.
        container.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, containerData));
        container.addChild(PROTOCOL_VERSION_NUMBER_DISSECTOR.dissect(layer, container, context, containerData));
        container.addChild(PDU_IN_ERROR_DISSECTOR.dissect(layer, parent, context, containerData));

        // application identity 4 = SON Transfer
        if (container.getField(FIELD_APPLICATION_ID).getValue(Integer.TYPE) == 4) {
            // Reached only when the raw applicationID value is 4; for any other value the
            // container ends after pduInError.
            container.addChild(SON_TRANSFER_APPLICATION_IDENTITY.dissect(layer, parent, context, containerData));
        }

        return container;
    }
}
