/*
 * Builds a "rimContainer" field from four elements: application identity, sequence number, PDU
 * indications and protocol version number. Each dissector is handed the same data object in that
 * order, and the child fields are added in the same order. Subclasses supply only the PDU
 * indications step through getPduIndicationsDissector. All other dissectors are static and shared
 * by every instance and subclass.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.rim.message.RimApplicationIdDecoder;

public abstract class AbstractRimContainer extends AbstractDissector {

    /**
     * Protected so that subclasses can refer to the application ID field by the same name this
     * class gives it.
     */
    protected static final String FIELD_APPLICATION_ID = "applicationID";

    private static final FieldInfo RIM_CONTAINER = FieldUtility.createInfo("rimContainer");

    /**
     * The three TLV dissectors differ only in their field info and their second constructor
     * argument. The other arguments are identical.
     */
    private static final TLVDissector APPLICATION_IDENTITY_DISSECTOR =

    new TLVDissector(FieldUtility.createInfo(FIELD_APPLICATION_ID, "string"), 8, 75, 8, 127);

    private static final TLVDissector SEQUENCE_NUMBER_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("sequenceNumber", "int"), 8, 76, 8, 127);

    private static final TLVDissector PROTOCOL_VERSION_NUMBER_DISSECTOR = new TLVDissector(
            FieldUtility.createInfo("protocolVersionNumber", "int"), 8, 85, 8, 127);

    static {
        // Runs once when the class loads, so every container shares this decoder for the
        // application ID value.
        APPLICATION_IDENTITY_DISSECTOR.setDecoder(new RimApplicationIdDecoder());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field container = createRootField(data, RIM_CONTAINER);

        container.addChild(APPLICATION_IDENTITY_DISSECTOR.dissect(layer, container, context, data));
        container.addChild(SEQUENCE_NUMBER_DISSECTOR.dissect(layer, container, context, data));
        // This is the only step a subclass controls; its dissector runs between the sequence
        // number and the protocol version number.
        container.addChild(getPduIndicationsDissector().dissect(layer, container, context, data));
        container.addChild(PROTOCOL_VERSION_NUMBER_DISSECTOR.dissect(layer, container, context, data));

        return container;
    }

    /**
     * Supplies the dissector for the third element; it is called on every dissect.
     */
    protected abstract IDissector getPduIndicationsDissector();

}
