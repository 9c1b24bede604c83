/*
 * Dissects a RIM container. It first looks at the incoming bytes to choose between two TLV
 * layouts, then limits decoding to the container's own bytes and lets the base class decode the
 * common part, including the application ID. That ID picks the dissector for the nested
 * application container; an error container is decoded instead when no application container comes
 * back, and ID 4 adds a trailing SON transfer application identity. All dissectors are shared
 * static instances, and the overridden hook hands the base class the PDU indications decoder.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.AbstractRimContainer;

public class RimContainer extends AbstractRimContainer {

    /**
     * Container TLV in the layout the code treats as per specification. The non-specification
     * variant below keeps the same name and the 0x58 argument, but uses 16 instead of 8 as its
     * second argument and has no last argument.
     */
    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("RimContainer"), 8, 0x58, 8, 0x7F);
    private static final TLVDissector CONTAINER_DISSECTOR_NON_SPECIFICATION = new TLVDissector(FieldUtility.createInfo("RimContainer"), 16, 0x58, 8);

    /**
     * One shared indications dissector that shows both the ack and the PDU type extension; the
     * extension value is named by PduExtensionTypeMessageDecoder.
     */
    private static final IDissector PDU_INDICATIONS_DISSECTOR = new RimPduIndications(true, true, new PduExtensionTypeMessageDecoder());

    /**
     * The nested application container also comes in a specification and a non-specification
     * layout; dissectInternal uses the one that matches the container layout chosen in dissect.
     */
    private static final TLVDissector APP_CONTAINER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("ApplicationContainer"), 8, 0x4E, 8, 0x7F);
    private static final TLVDissector APP_CONTAINER_DISSECTOR_NON_SPECIFICATION = new TLVDissector(FieldUtility.createInfo("ApplicationContainer"), 16, 0x4E, 8);
    private static final IDissector APP_ERROR_CONTAINER_DISSECTOR = new ApplicationErrorContainer();
    private static final IDissector APP_CONTAINER_NACC_DISSECTOR = new ApplicationContainerNacc();
    private static final IDissector APP_CONTAINER_SI3_DISSECTOR = new ApplicationContainerSi3();
    private static final IDissector APP_CONTAINER_MBMS_DISSECTOR = new ApplicationContainerMbms();
    private static final IDissector APP_CONTAINER_SON_TRANSFER_DISSECTOR = new ApplicationContainerSonTransfer();
    private static final IDissector APP_CONTAINER_UTRA_SI_DISSECTOR = new ApplicationContainerUtraSi();

    /**
     * Read only when the application ID is 4, from the container data that follows the application
     * container.
     */
    private static final TLVDissector SON_TRANSFER_APPLICATION_IDENTITY = new TLVDissector(FieldUtility.createInfo(
            "sonTransferApplicationID"), 8, 0x84, 8, 0x7F);


    public RimContainer() {
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        // inspect regarding specification
        final byte peekByte[] = new byte[4];
        // Copies the next four bytes (32 bits) from the current position so the layout can be
        // chosen before any field is dissected; only the fourth byte is tested.
        data.get(peekByte, data.getCurrentPosition(), 32);

        Field field = null;
        boolean decodeAccordingToSpecification = true;
        // A fourth byte of 0x4b selects the non-specification layout and clears the flag, so the
        // nested application container is later read in the same layout; any other value keeps the
        // specification layout.
        if (peekByte[3] != 0x4b) {
            field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        } else {
            field = CONTAINER_DISSECTOR_NON_SPECIFICATION.dissect(layer, parent, context, data);
            decodeAccordingToSpecification = false;
        }
        // Later decoding sees only the bytes covered by the container field, so the nested
        // dissectors stay within it.
        final IDataInfo containerData = data.create(field);
        return this.dissectInternal(layer, parent, context, containerData, decodeAccordingToSpecification);
    }

    private Field dissectInternal(final Layer layer, final Field parent,
            final MessageContext context, final IDataInfo containerData, final boolean decodeAccordingToSpecification) {

        // The base class decodes the common content first and must yield an applicationID child,
        // since the value is read from it next; the reads below continue on the same
        // containerData.
        final Field container = super.dissect(layer, parent, context, containerData);

        final int appId = (Integer) container.getField("applicationID").getValue(int.class);
        Field applicationContainer = null;
        if (decodeAccordingToSpecification) {
            applicationContainer = APP_CONTAINER_DISSECTOR.dissect(layer, container, context, containerData);
        } else {
            applicationContainer = APP_CONTAINER_DISSECTOR_NON_SPECIFICATION.dissect(layer, container, context, containerData);
        }

        // When no application container field comes back, the error container dissector reads from
        // containerData in its place; otherwise only the application container's own bytes are
        // passed on for the ID-specific decode.
        if (applicationContainer == null) {
            container.addChild(APP_ERROR_CONTAINER_DISSECTOR.dissect(layer, container, context, containerData));
        } else {
            final IDataInfo appContainerData = containerData.create(applicationContainer);
            dissectApplicationContainer(layer, container, context, appContainerData, appId);
        }

        // The extra identity TLV for ID 4 is read after the application container step, so this
        // check has to stay below that step to read from the right position.
        if (appId == 4) {
            container.addChild(SON_TRANSFER_APPLICATION_IDENTITY.dissect(layer, container, context, containerData));
        }

        return container;
    }

    /**
     * Maps the application ID to its decoder: 1 NACC, 2 SI3, 3 MBMS, 4 SON transfer, 5 UTRA SI;
     * for example, appId 3 adds an MBMS child. Any other ID adds no child and leaves the
     * application container undecoded.
     */
    private void dissectApplicationContainer(final Layer layer, final Field container,
            final MessageContext context, final IDataInfo appContainerData, final int appId) {
        switch (appId) {
        case 1:
            container.addChild(APP_CONTAINER_NACC_DISSECTOR.dissect(layer, container, context, appContainerData));
        break;
        case 2:
            container.addChild(APP_CONTAINER_SI3_DISSECTOR.dissect(layer, container, context, appContainerData));
        break;
        case 3:
            container.addChild(APP_CONTAINER_MBMS_DISSECTOR.dissect(layer, container, context, appContainerData));
        break;
        case 4:
            container.addChild(APP_CONTAINER_SON_TRANSFER_DISSECTOR.dissect(layer, container, context,
                    appContainerData));
        break;
        case 5:
            container.addChild(APP_CONTAINER_UTRA_SI_DISSECTOR.dissect(layer, container, context, appContainerData));
        break;
        default:
        break;
        }
    }

    /** {@inheritDoc} */
    @Override
    protected IDissector getPduIndicationsDissector() {
        // The same static instance serves every RimContainer.
        return PDU_INDICATIONS_DISSECTOR;
    }
}
