/*
 * Decodes a RIM application error container. dissect reads the outer TLV element and derives the
 * data for the inner elements. dissectInternal passes that data to AbstractRimContainer's dissect
 * for the common container field, then appends an application error container. When applicationID
 * holds 4, it also appends a SON transfer application identity. getPduIndicationsDissector is the
 * hook through which this class supplies its own RimPduIndications instance.
 */
package com.ericsson.jango.protocol.lte.rim.applicationerror;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.AbstractRimContainer;
import com.ericsson.jango.protocol.lte.rim.message.ApplicationErrorContainer;
import com.ericsson.jango.protocol.lte.rim.message.RimPduIndications;

public class RimContainerApplicationError extends AbstractRimContainer {
    /**
     * Same form as the outer dissector in the acknowledgement and error containers; only the
     * second argument differs (89 here, 90 and 91 there).
     */
    private static final TLVDissector CONTAINER_DISSECTOR = new TLVDissector(FieldUtility.createInfo("RimContainerRequest"), 8, 89, 8, 127);

    /**
     * One shared instance, handed out by getPduIndicationsDissector on every call.
     */
    private static final IDissector PDU_INDICATIONS_DISSECTOR = new RimPduIndications(true, false, null);

    private static final IDissector APPLICATION_ERROR_CONTAINER = new ApplicationErrorContainer();

    private static final TLVDissector SON_TRANSFER_APPLICATION_IDENTITY = new TLVDissector(FieldUtility.createInfo("sonTransferApplicationID"), 8, 132, 8, 127);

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
        // super.dissect runs AbstractRimContainer's version, not this class's dissect, so the
        // outer element is not read again. It must come first because the applicationID lookup
        // below depends on a field of that name being in the container it returns.
        final Field container = super.dissect(layer, parent, context, containerData);
        // Read from the same containerData after whatever the base dissect consumed, so this call
        // must stay after it.
        container.addChild(APPLICATION_ERROR_CONTAINER.dissect(layer, parent, context, containerData));

        // application identity 4 = SON Transfer
        if (container.getField("applicationID").getValue(Integer.TYPE) == 4) {
            container.addChild(SON_TRANSFER_APPLICATION_IDENTITY.dissect(layer, parent, context, containerData));
        }

        return container;
    }

    /**
     * @see com.ericsson.jango.protocol.lte.rim.AbstractRimContainer#getPduIndicationsDissector()
     */
    @Override
    protected IDissector getPduIndicationsDissector() {
        // Returns the same static instance each time, so all dissect calls share it.
        return PDU_INDICATIONS_DISSECTOR;
    }

}
