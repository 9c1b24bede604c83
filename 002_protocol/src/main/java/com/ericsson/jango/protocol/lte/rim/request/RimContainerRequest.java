/*
 * Decodes the RIM container of a request PDU. It reads the outer TLV, lets the base container
 * class decode the common part from that TLV's data, and then uses the application ID produced
 * there to choose an application container dissector. Every step reads from the same containerData
 * in turn. So the base fields must come first, and for SON transfer the application container must
 * come before the SON transfer application ID TLV. getPduIndicationsDissector gives the base class
 * the request variant of the PDU indications decoder.
 */
package com.ericsson.jango.protocol.lte.rim.request;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.AbstractRimContainer;
import com.ericsson.jango.protocol.lte.rim.message.RimPduIndications;

public class RimContainerRequest extends AbstractRimContainer {

    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("RimContainerRequest"), 8, 0x57, 8, 127);

    /**
     * PDU indications use the request extension-type labels from PduExtensionTypeRequestDecoder;
     * the two flags are passed to RimPduIndications unchanged.
     */
    private static final IDissector PDU_INDICATIONS_DISSECTOR = new RimPduIndications(
            false, true, new PduExtensionTypeRequestDecoder());

    private static final IDissector APP_CONTAINER_COMMON = new ApplicationContainerRequestCommon();

    private static final IDissector APP_CONTAINER_UTRA_SI = new ApplicationContainerRequestUtraSi();

    private static final FieldInfo SON_TRANSFER_REQUEST_CONTAINER_INFO = FieldUtility
            .createInfo("requestContainer");

    private static final TLVDissector SON_TRANSFER_APPLICATION_IDENTITY = new TLVDissector(
            FieldUtility.createInfo("sonTransferApplicationID"), 8, 0x84, 8,
            127);

    @Override
    public com.ericsson.jango.core.message.Field dissect(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {
        Field field = CONTAINER_DISSECTOR.dissect(layer, parent, context, data);
        IDataInfo containerData = data.create(field);
        return dissectInternal(layer, parent, context, containerData);
    }

    private com.ericsson.jango.core.message.Field dissectInternal(
            Layer layer, com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo containerData) {
        com.ericsson.jango.core.message.Field container = super.dissect(layer,
                parent, context, containerData);
        // The field tree returned by super.dissect must contain applicationID, because the switch
        // below depends on it.
        int appId = (Integer) container.getField("applicationID").getValue(
                int.class);

        // Example: appId 2 adds one common application container, while appId 7 hits default and
        // the container is returned with only the base fields.
        switch (appId) {
        case 1:
        case 2:
        case 3:
            container.addChild(APP_CONTAINER_COMMON.dissect(layer, parent,
                    context, containerData));
            break;
        case 4:
            // SON transfer: the rest of the application container is the
            // request container, followed by the SON transfer application ID
            com.ericsson.jango.core.message.Field appContainer = APP_CONTAINER_COMMON
                    .dissect(layer, parent, context, containerData);
            // The request container takes the bytes left inside the application container, so
            // the application ID TLV after it is read from the RIM container.
            IDataInfo appContainerData = appContainer.getDataInfo();
            // The request container is sized at read time to whatever appContainerData still holds
            // after the cell identifier, rather than having a fixed length.
            appContainer.addChild(appContainerData.createField(
                    SON_TRANSFER_REQUEST_CONTAINER_INFO,
                    FieldUtility.createType(appContainerData.getRemainingLength(),
                            false)));
            // appContainer is attached only after its request container child has been added, and
            // the SON ID is added next as its sibling, not as its child.
            container.addChild(appContainer);
            container.addChild(SON_TRANSFER_APPLICATION_IDENTITY.dissect(layer,
                    parent, context, containerData));
            break;
        case 5:
            container.addChild(APP_CONTAINER_UTRA_SI.dissect(layer, parent,
                    context, containerData));
            break;
        default:
            break;
        }
        return container;
    }

    /**
     * Hook the base class calls to decode PDU indications; it always returns the one shared
     * request instance.
     */
    @Override
    protected IDissector getPduIndicationsDissector() {
        return PDU_INDICATIONS_DISSECTOR;
    }
}
